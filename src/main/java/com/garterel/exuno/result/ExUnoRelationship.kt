package com.garterel.exuno.result

import com.garterel.exuno.common.indent
import com.garterel.exuno.result.IRelationship.Role
import com.garterel.exuno.result.IRelationship.Type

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
            one = UnsafeRelationshipResource(
                role = resourceOneRole,
                resource = resourceOne
            ),
            two = UnsafeRelationshipResource(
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
            throw IllegalArgumentException("Constructor must not include any null parameters.")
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

        internalRelationship = relationship.toInternalRelationship()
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
        return internalRelationship == other.toInternalRelationship()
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

    /**
     * Hashes the internal shape that [equals] compares, so equal relationships hash alike.
     */
    override fun hashCode(): Int {
        return internalRelationship.hashCode()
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

/**
 * Extension function to convert from the result of the [IRelationship] to
 * an [InternalRelationship]
 *
 * @receiver user parsed [IRelationship]
 * @return ExUno's internal implementation of [InternalRelationship]
 */
fun IRelationship.toInternalRelationship(): InternalRelationship {
    // Resources stay unchecked here; asSafe is called only after the role check for the type has
    // passed.
    val one = UnsafeRelationshipResource(resourceOneRole, resourceOneType, resourceOneId)
    val two = UnsafeRelationshipResource(resourceTwoRole, resourceTwoType, resourceTwoId)

    return toInternalRelationship(type, one, two)
}

/**
 * Helper function for constructing [InternalRelationship] types
 *
 * @throws InvalidRelationshipException when the specified [type] and roles
 *                                      for [UnsafeRelationshipResource.role]
 *                                      of [one] and [two] does not match up
 * @return a valid [InternalRelationship]
 */
@Throws(InvalidRelationshipException::class)
@Suppress("ThrowableNotThrown")
private fun toInternalRelationship(type: IRelationship.Type,
                                   one: UnsafeRelationshipResource,
                                   two: UnsafeRelationshipResource): InternalRelationship = when (type) {

    // Both roles must be COMPANION; a mixed or parent/child role pair under this type throws
    // InvalidRelationshipException.
    IRelationship.Type.COMPANIONS -> when {
        one.role == IRelationship.Role.COMPANION && two.role == IRelationship.Role.COMPANION
        -> InternalRelationship.Companions(one.asSafe(), two.asSafe())
        else -> throw InvalidRelationshipException(type, one.role, two.role)
    }

    // Pairing the roles lets one when match both orders; any other pair, including two parents or
    // two children, throws.
    IRelationship.Type.PARENT_CHILD -> when (one.role to two.role) {
        IRelationship.Role.PARENT to IRelationship.Role.CHILD -> InternalRelationship.ParentChild(one.asSafe(), two.asSafe())
        // Reversed order is accepted and swapped, so ParentChild always receives the parent
        // resource first whichever slot the input used.
        IRelationship.Role.CHILD to IRelationship.Role.PARENT -> InternalRelationship.ParentChild(two.asSafe(), one.asSafe())
        else -> throw InvalidRelationshipException(type, one.role, two.role)
    }

}

/**
 * The two shapes a relationship can have. Data classes, so equal shapes are equal.
 */
sealed class InternalRelationship {
    data class ParentChild(val parent: RelationshipResource, val child: RelationshipResource) : InternalRelationship()

    data class Companions(val one: RelationshipResource, val two: RelationshipResource) : InternalRelationship()
}

/**
 * The type and id of a resource on one side of a relationship.
 */
data class RelationshipResource(val type: String, val id: String) {
    constructor(resource: IResource) : this(resource.type, resource.uniqueId)
}

/**
 * A side of a relationship whose [role] has not yet been checked against the relationship type.
 */
class UnsafeRelationshipResource(val role: IRelationship.Role, private val type: String, private val id: String) {
    constructor(role: IRelationship.Role, resource: IResource) : this(role, resource.type, resource.uniqueId)

    fun asSafe(): RelationshipResource = RelationshipResource(type, id)
}
