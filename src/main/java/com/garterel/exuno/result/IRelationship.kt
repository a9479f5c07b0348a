package com.garterel.exuno.result

/**
 * A relationship between two resources of a collection result, given by their ids, types and
 * roles. In a [Type.PARENT_CHILD] relationship one side is the [Role.PARENT] and the other the
 * [Role.CHILD]; in a [Type.COMPANIONS] relationship both are [Role.COMPANION].
 */
interface IRelationship {
    val type: Type
    /**
     * The ids are unique resource ids. The types are carried on the relationship so it can be
     * matched to a relationship definition by type alone, without finding the resources.
     */
    val resourceOneId: String
    val resourceOneRole: Role
    val resourceOneType: String
    val resourceTwoId: String
    val resourceTwoRole: Role
    val resourceTwoType: String

    /**
     * True when [other] relates the same resources in the same way.
     */
    fun equals(other: IRelationship): Boolean

    /**
     * The text form with every line prefixed by [spaces] spaces.
     */
    fun toString(spaces: Int): String

    enum class Type {
        PARENT_CHILD,
        COMPANIONS
    }

    /**
     * PARENT and CHILD belong to PARENT_CHILD, and COMPANION belongs to COMPANIONS.
     */
    enum class Role {
        PARENT,
        CHILD,
        COMPANION
    }
}
