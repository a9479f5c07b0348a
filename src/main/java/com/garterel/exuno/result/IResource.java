package com.garterel.exuno.result;

import java.util.List;

/**
 * A collected resource: its identity, its metrics (one per metric type) and its events.
 */
public interface IResource {

    /**
     * @return the id built from the resource type and its key metrics
     */
    String getUniqueId();

    /**
     * ExUnoResource hashes on this value together with the unique id.
     */
    String getType();

    String getTypeLabel();

    String getName();

    /**
     * @return a copy of the metrics, so removing metrics while iterating it is safe
     */
    List<IMetric> getMetrics();

    /**
     * @return the stored metric of that type, or null when the resource has none
     */
    IMetric getMetric(String metricType);

    /**
     * In ExUnoResource this is true even when the stored metric has no value.
     */
    boolean hasMetric(String metricType);

    /**
     * @return the string value of the metric of that type, or null when the resource has none
     */
    String getMetricStringValue(String metricType);

    /**
     * @return a copy of the events
     */
    List<IResourceEvent> getEvents();

    /**
     * ExUnoResource checks membership with the event's own equals.
     */
    boolean hasEvent(IResourceEvent event);
}
