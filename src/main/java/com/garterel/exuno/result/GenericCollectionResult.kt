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
