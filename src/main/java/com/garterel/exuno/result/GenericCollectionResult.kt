package com.garterel.exuno.result

/**
 * Helper extension for getting the ids of the relationship from the [IRelationship] resource
 *
 */
private fun IRelationship.getResourceIds(): Pair<String, String> = Pair(resourceOneId, resourceTwoId)

/**
 * Helper extension function for getting resource [type]s from the [IRelationship] resources
 *
 */
private fun IRelationship.getResourceTypes(): Set<String> = setOf(resourceOneType, resourceTwoType)

/**
 * The id on the other side of the relationship from [uniqueId], or null when [uniqueId] is on
 * neither side.
 */
private fun IRelationship.otherIdThan(uniqueId: String): String? {
    val (oneId, twoId) = getResourceIds()
    return when (uniqueId) {
        oneId -> twoId
        twoId -> oneId
        else -> null
    }
}

/**
 * The type on the other side of the relationship from [uniqueId], or null when [uniqueId] is on
 * neither side.
 */
private fun IRelationship.otherTypeThan(uniqueId: String): String? {
    val (oneId, twoId) = getResourceIds()
    return when (uniqueId) {
        oneId -> resourceTwoType
        twoId -> resourceOneType
        else -> null
    }
}

/**
 * The child id when [parentId] is the parent of this relationship, otherwise null. The parent is
 * found by its role, so it may be on either side.
 */
private fun IRelationship.childIdOf(parentId: String): String? {
    val (oneId, twoId) = getResourceIds()
    return when {
        type != IRelationship.Type.PARENT_CHILD -> null
        oneId == parentId && resourceOneRole == IRelationship.Role.PARENT -> twoId
        twoId == parentId && resourceTwoRole == IRelationship.Role.PARENT -> oneId
        else -> null
    }
}

/**
 * Holds the resources of a collection result, keyed by unique id in the order they were added, and
 * its relationships, and answers the look-ups by resource id and type.
 */
open class GenericCollectionResult : ICollectionResult {
    protected val resourcesById = LinkedHashMap<String, IResource>()
    protected val relationshipList = ArrayList<IRelationship>()

    override fun getResources(): List<IResource> = ArrayList(resourcesById.values)

    override fun hasResource(uniqueId: String): Boolean = resourcesById.containsKey(uniqueId)

    override fun getResourceById(uniqueId: String): IResource? = resourcesById[uniqueId]

    override fun getRelationships(): List<IRelationship> = ArrayList(relationshipList)

    override fun hasRelationship(relationship: IRelationship): Boolean = relationshipList.any { it.equals(relationship) }

    override fun getResourcesOfType(type: String): List<IResource> = resourcesById.values.filterTo(ArrayList()) { it.type == type }

    /**
     * Every relationship with [uniqueId] on either side.
     */
    fun getRelationships(uniqueId: String): List<IRelationship> = relationshipList.filter { it.otherIdThan(uniqueId) != null }

    /**
     * Every relationship with [uniqueId] on either side and a resource of [otherType] on the
     * other.
     */
    fun getRelationshipsToType(uniqueId: String, otherType: String): List<IRelationship> =
            relationshipList.filter { it.otherTypeThan(uniqueId) == otherType }

    /**
     * The children of the resource [uniqueId] in parent-child relationships; children not in this
     * result are left out.
     */
    fun getChildrenOf(uniqueId: String): ArrayList<IResource> =
            relationshipList.mapNotNull { it.childIdOf(uniqueId) }.mapNotNullTo(ArrayList()) { resourcesById[it] }

    /**
     * The children of the resource [uniqueId] that are of [childType].
     */
    fun getChildrenOf(uniqueId: String, childType: String): ArrayList<IResource> =
            getChildrenOf(uniqueId).filterTo(ArrayList()) { it.type == childType }

    /**
     * The resources of [companionType] related to the resource [uniqueId] as companions.
     */
    fun getCompanionsOf(uniqueId: String, companionType: String): ArrayList<IResource> =
            relationshipList.filter { it.type == IRelationship.Type.COMPANIONS }
                    .mapNotNull { it.otherIdThan(uniqueId) }
                    .mapNotNull { resourcesById[it] }
                    .filterTo(ArrayList()) { it.type == companionType }

    /**
     * Removes every resource of [type] together with every relationship that has a resource of
     * [type] on either side.
     */
    fun removeResources(type: String) {
        resourcesById.values.removeIf { it.type == type }
        relationshipList.removeIf { type in it.getResourceTypes() }
    }
}
