package com.garterel.exuno.result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A collected resource. It holds one metric per metric type, in the order the types were first
 * added, and its events in the order they were added.
 */
public class ExUnoResource implements IResource {

    private final String type;
    private final String typeLabel;
    private final String uniqueId;
    private String name;
    /**
     * Keyed by metric type, so a resource holds one metric per type; a put for a type already
     * present keeps that type's original position.
     */
    private final Map<String, IMetric> metrics = new LinkedHashMap<>();
    private final List<IResourceEvent> events = new ArrayList<>();

    public ExUnoResource(String type, String typeLabel, String uniqueId, String name,
                         Collection<? extends IMetric> metrics, Collection<? extends IResourceEvent> events) {
        this.type = type;
        this.typeLabel = typeLabel;
        this.uniqueId = uniqueId;
        this.name = name;
        addMetrics(metrics);
        // Events are not deduplicated; an event added twice is held twice.
        this.events.addAll(events);
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<IMetric> getMetrics() {
        // A new list on every call, so removing metrics while iterating it does not disturb the
        // map, and changes to the list never reach the resource.
        return new ArrayList<>(metrics.values());
    }

    @Override
    public IMetric getMetric(String metricType) {
        return metrics.get(metricType);
    }

    @Override
    public boolean hasMetric(String metricType) {
        return metrics.containsKey(metricType);
    }

    @Override
    public String getMetricStringValue(String metricType) {
        IMetric metric = metrics.get(metricType);
        // Null both when there is no metric of that type and when the metric has no value.
        return metric == null ? null : metric.getStringValue();
    }

    /**
     * @return the number value of the metric of that type, or null when there is no such metric
     * or its value is not a number
     */
    public Number getMetricNumberValue(String metricType) {
        IMetric metric = metrics.get(metricType);
        return metric == null ? null : metric.getNumberValue();
    }

    /**
     * @return the metrics carrying the tag, in metric order
     */
    public ArrayList<IMetric> getMetricsByTag(String tag) {
        ArrayList<IMetric> tagged = new ArrayList<>();
        for (IMetric metric : metrics.values()) {
            if (metric.hasTag(tag)) {
                tagged.add(metric);
            }
        }
        return tagged;
    }

    /**
     * Adds the metric; it replaces, in the same place, a metric of the same type.
     */
    public void addMetric(IMetric metric) {
        metrics.put(metric.getType(), metric);
    }

    public void addMetrics(Collection<? extends IMetric> metrics) {
        for (IMetric metric : metrics) {
            addMetric(metric);
        }
    }

    /**
     * Adds the metrics of another resource to this one.
     */
    public void addMetrics(IResource resource) {
        addMetrics(resource.getMetrics());
    }

    public void removeMetric(String metricType) {
        metrics.remove(metricType);
    }

    @Override
    public List<IResourceEvent> getEvents() {
        return new ArrayList<>(events);
    }

    @Override
    public boolean hasEvent(IResourceEvent event) {
        return events.contains(event);
    }

    public void addEvent(IResourceEvent event) {
        events.add(event);
    }

    /**
     * Adds the events of another resource to this one.
     */
    public void addEvents(IResource resource) {
        // Appended as they come, so events this resource already has are added again.
        events.addAll(resource.getEvents());
    }

    /**
     * Equal to any IResource with the same id, type, label and name, equal metrics of the same
     * types and the same events.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IResource)) {
            return false;
        }
        IResource resource = (IResource) other;
        // The sizes are compared first so that the loops below, which check only from this side,
        // see the same number of metrics and events on both sides.
        if (!Objects.equals(uniqueId, resource.getUniqueId())
                || !Objects.equals(type, resource.getType())
                || !Objects.equals(typeLabel, resource.getTypeLabel())
                || !Objects.equals(name, resource.getName())
                || metrics.size() != resource.getMetrics().size()
                || events.size() != resource.getEvents().size()) {
            return false;
        }
        for (IMetric metric : metrics.values()) {
            if (!metric.equals(resource.getMetric(metric.getType()))) {
                return false;
            }
        }
        // Events are matched with hasEvent, so their order does not matter.
        for (IResourceEvent event : events) {
            if (!resource.hasEvent(event)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built only from fields that equals also compares, so equal resources hash alike; setName
        // never changes the hash.
        return Objects.hash(uniqueId, type);
    }
}
