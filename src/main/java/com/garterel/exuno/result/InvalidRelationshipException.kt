package com.garterel.exuno.result

/**
 * This is the exception that is thrown when a particular
 * relationship does not match up with the total
 * relationship description within the result.  This means that the
 * type does not match up with the two roles.
 */
class InvalidRelationshipException(type: IRelationship.Type,
                                   oneRole: IRelationship.Role,
                                   twoRole: IRelationship.Role) :
        RuntimeException("Provided set of relationship roles $oneRole and $twoRole is not appropriate for $type relationship")
