package com.garterel.exuno.result

/**
 * Extension function to convert from the result of the [IRelationship] to
 * an [InternalRelationship]
 *
 * @receiver user parsed [IRelationship]
 * @return ExUno's internal implementation of [InternalRelationship]
 */
fun IRelationship.toInternalRelationship(): InternalRelationship {
    val type = type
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
