package com.garterel.exuno.result

import com.garterel.exuno.common.indent

/**
 * Holds exactly one internal shape, parent-child or companions. Type, roles, ids and resource
 * types are all derived from that shape, so they can never disagree with each other.
 */
open class ExUnoRelationship : IRelationship {
    private val internalRelationship: InternalRelationship

    /**
     * Models a parent relationship between two Resources.
     */
    constructor(parentResource: IResource?, childResource: IResource?) {
        // Null arguments are rejected eagerly, so every instance wraps two non-null resources.
        if (parentResource == null || childResource == null) {
            throw IllegalArgumentException("Constructor must not include any null parameters.")
        }

        this.internalRelationship = InternalRelationship.ParentChild(
                parent = RelationshipResource(parentResource),
                child = RelationshipResource(childResource)
        )
    }

    @Deprecated(message ="Please use ExUnoRelationship(IRelationship.Type?, IResource?, IResource?)",
            replaceWith = ReplaceWith("ExUnoRelationship(type, resourceOne, resourceTwo)"))
    constructor(
            type: IRelationship.Type?,
            resourceOne: IResource?,
            resourceOneRole: IRelationship.Role?,
            resourceTwo: IResource?,
            resourceTwoRole: IRelationship.Role?
    ) {
        if (type == null || resourceOne == null || resourceOneRole == null || resourceTwo == null || resourceTwoRole == null) {
            throw IllegalArgumentException("Constructor must not include any null parameters.")
        }

        // The explicit roles are not stored; only the shape produced by toInternalRelationship
        // survives, and the role getters re-derive roles from it.
        this.internalRelationship = toInternalRelationship(
            type = type,
            resourceOne = UnsafeRelationshipResource(
                role = resourceOneRole,
                resource = resourceOne
            ),
            resourceTwo = UnsafeRelationshipResource(
                role = resourceTwoRole,
                resource = resourceTwo
            )
        )
    }

    /**
     * The type of relationship between the two resources. The order of [parentOrCompanionResource] and [childOrCompanionResource]
     * is determined by the [Type]. In a [Type.PARENT_CHILD] relationship, the first Resource is the parent and the second
     * is the child. In a [Type.COMPANIONS] relationship, the first Resource is the first companion and the second Resource
     * is the second companion.
     */
    constructor(
            type: Type?,
            parentOrCompanionResource: IResource?,
            childOrCompanionResource: IResource?
    ) {
        if (type == null || parentOrCompanionResource == null || childOrCompanionResource == null) {
            throw java.lang.IllegalArgumentException("Constructor must not include any null parameters.")
        }

        // Argument order matters even for companions: the first argument is always resource one
        // and the second resource two.
        val one = RelationshipResource(parentOrCompanionResource)
        val two = RelationshipResource(childOrCompanionResource)

        internalRelationship = when (type) {
            Type.PARENT_CHILD -> InternalRelationship.ParentChild(
                parent = one,
                child = two
            )

            Type.COMPANIONS -> InternalRelationship.Companions(
                one = one,
                two = two
            )
        }
    }

    constructor(relationship: IRelationship?) {
        if (relationship == null) {
            throw IllegalArgumentException("Constructor must not include any null parameters.")
        }

        internalRelationship = toInternalRelationship(relationship)
    }

    internal constructor(internalRelationship: InternalRelationship) {
        this.internalRelationship = internalRelationship
    }

    override val type: Type
        get() = when (internalRelationship) {
            is InternalRelationship.ParentChild -> Type.PARENT_CHILD
            is InternalRelationship.Companions -> Type.COMPANIONS
        }

    /**
     * Reads the same slot that the role getters map to PARENT or COMPANION, so id, type and role
     * for resource one always refer to one resource.
     */
    override val resourceOneId: String
        get() = one.id

    override val resourceOneRole: Role
        get() = when (internalRelationship) {
            is InternalRelationship.ParentChild -> Role.PARENT
            is InternalRelationship.Companions -> Role.COMPANION
        }

    override val resourceTwoId: String
        get() = two.id

    override val resourceTwoRole: Role
        get() = when (internalRelationship) {
            is InternalRelationship.ParentChild -> Role.CHILD
            is InternalRelationship.Companions -> Role.COMPANION
        }

    override val resourceOneType: String
        get() = one.type

    override val resourceTwoType: String
        get() = two.type

    private val one: RelationshipResource
        get() = when (internalRelationship) {
            is InternalRelationship.ParentChild -> internalRelationship.parent
            is InternalRelationship.Companions -> internalRelationship.one
        }

    private val two: RelationshipResource
        get() = when (internalRelationship) {
            is InternalRelationship.ParentChild -> internalRelationship.child
            is InternalRelationship.Companions -> internalRelationship.two
        }



    /**
     * Compares internal shapes, so an IRelationship of another class is equal when it converts to
     * the same shape.
     */
    override fun equals(other: IRelationship): Boolean {
        return internalRelationship == toInternalRelationship(other)
    }

    /**
     * Anything that is not an IRelationship is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other is IRelationship) {
                equals(other)
            } else false
        }
    }

    override fun toString(): String {
        return toString(0)
    }

    /**
     * Produces three lines: the type heading, then resource one and resource two as role and id
     * under an extra four spaces. Every line is prefixed by indent(spaces).
     */
    override fun toString(spaces: Int): String {
        val indent = indent(spaces)

        val lines = sequenceOf(
                "$type Relationship",
                "    ${resourceOneRole}: ${one.id}",
                "    ${resourceTwoRole}: ${two.id}"
        ).map {
            indent + it
        }

        return lines.joinToString("\n")
    }
}
