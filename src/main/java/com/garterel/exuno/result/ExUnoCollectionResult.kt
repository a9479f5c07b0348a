package com.garterel.exuno.result

import java.util.Date

/**
 * Deprecation text telling callers to build a new collection result rather than set timestamps on
 * one.
 */
private const val SET_TIMESTAMP_DEPRECATION_MESSAGE = "Re-create the collection result if you want to set metric timestamps"

/**
 * The result of a collection: resources, keyed by unique id, and the relationships between them.
 * A resource added under an id already held replaces the one held.
 */
class ExUnoCollectionResult : GenericCollectionResult() {

    fun addResource(resource: IResource) {
        resourcesById[resource.uniqueId] = resource
    }

    fun addResources(resources: Collection<IResource>) {
        // Each resource goes through addResource, so on an id clash the later one in the
        // collection wins.
        resources.forEach { addResource(it) }
    }

    /**
     * Adds the resources of [result], not its relationships.
     */
    fun addResources(result: ICollectionResult) {
        addResources(result.resources)
    }

    fun addRelationship(relationship: IRelationship) {
        // No duplicate check is made here, so adding the same relationship twice adds it twice.
        relationshipList.add(relationship)
    }

    fun addRelationships(relationships: Collection<IRelationship>) {
        relationships.forEach { addRelationship(it) }
    }

    /**
     * Adds the relationships of [result], not its resources.
     */
    fun addRelationships(result: ICollectionResult) {
        addRelationships(result.relationships)
    }

    fun withResource(resource: IResource): ExUnoCollectionResult = apply { addResource(resource) }

    fun withResources(resources: Collection<IResource>): ExUnoCollectionResult = apply { addResources(resources) }

    /**
     * Adds the relationship with [parent] as the parent of [child], in the order of
     * [ExUnoRelationship]'s constructor.
     */
    fun addParentChildRelationship(parent: IResource, child: IResource) {
        addRelationship(ExUnoRelationship(parent, child))
    }

    fun addParentChildRelationships(parent: IResource, children: Collection<IResource>) {
        children.forEach { addParentChildRelationship(parent, it) }
    }

    /**
     * The resources of [type] that have a metric of [metricType].
     */
    fun getResourcesWithMetricType(type: String, metricType: String): ArrayList<IResource> =
            getResourcesWithMetricTypes(type, metricType)

    /**
     * The resources of [type] that have a metric of every one of [metricTypes].
     */
    fun getResourcesWithMetricTypes(type: String, vararg metricTypes: String): ArrayList<IResource> =
            resourcesById.values.filterTo(ArrayList()) { resource ->
                resource.type == type && metricTypes.all { resource.hasMetric(it) }
            }

    /**
     * The resources of [type] whose metric of [metricType] has the string value [value].
     */
    fun getResourcesWithMetricValue(type: String, metricType: String, value: String?): ArrayList<IResource> =
            resourcesById.values.filterTo(ArrayList()) {
                // A null value matches resources whose metric has a null string value; the
                // hasMetric check keeps out resources lacking the metric.
                it.type == type && it.hasMetric(metricType) && it.getMetricStringValue(metricType) == value
            }

    /**
     * Sets [timestamp] on every metric of every resource held.
     */
    @Deprecated(SET_TIMESTAMP_DEPRECATION_MESSAGE)
    fun setTimestamp(timestamp: Date) {
        for (resource in resourcesById.values) {
            // Only ExUnoMetric instances take the timestamp; other IMetric kinds are skipped
            // without notice.
            for (metric in resource.metrics) {
                (metric as? ExUnoMetric)?.timestamp = timestamp
            }
        }
    }
}
