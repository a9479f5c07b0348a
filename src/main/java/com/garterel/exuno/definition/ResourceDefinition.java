package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.KeyNotSpecifiedException;
import com.garterel.exuno.common.ResourceIdBuilder;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResourceEvent;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes one resource type and builds resources, metrics and events of it. Metric and event
 * types are unique within a resource definition.
 */
public class ResourceDefinition implements IResourceDefinition {

    /**
     * The tag that marks the metrics whose values name a new resource.
     */
    private static final String NAME_TAG = "Name";

    private final String type;
    private final String typeLabel;
    /**
     * Insertion-ordered maps, so listing order and the order of key metrics in the unique id
     * follow the order definitions were added.
     */
    private final Map<String, IMetricDefinition> metricDefinitions = new LinkedHashMap<>();
    private final Map<String, IEventDefinition> eventDefinitions = new LinkedHashMap<>();
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public ResourceDefinition(String type, String typeLabel) {
        this.type = type;
        this.typeLabel = typeLabel;
    }

//*****************************************************************************
// Builders
//*****************************************************************************

    /**
     * @throws DuplicateEntryException if metricDefinition has a type that is already in use
     */
    public ResourceDefinition with(IMetricDefinition metricDefinition) {
        // The check comes before the put, so a rejected duplicate leaves the earlier definition in
        // place.
        if (metricDefinitions.containsKey(metricDefinition.getType())) {
            throw new DuplicateEntryException("Metric " + metricDefinition.getType() + " is already defined for resource " + type);
        }
        metricDefinitions.put(metricDefinition.getType(), metricDefinition);
        return this;
    }

    /**
     * @throws DuplicateEntryException if metricDefinition has a type that is already in use
     */
    public ResourceDefinition withMetricDefinition(IMetricDefinition metricDefinition) {
        return with(metricDefinition);
    }

    /**
     * Adds in order; a duplicate stops the loop with the earlier definitions added.
     *
     * @throws DuplicateEntryException if any definition has a type that is already in use
     */
    public ResourceDefinition withMetricDefinitions(IMetricDefinition... metricDefinitions) {
        // An empty array adds nothing and returns this unchanged.
        return withMetricDefinitions(Arrays.asList(metricDefinitions));
    }

    /**
     * Adds in order; a duplicate stops the loop with the earlier definitions added.
     *
     * @throws DuplicateEntryException if any definition has a type that is already in use
     */
    public ResourceDefinition withMetricDefinitions(Collection<IMetricDefinition> metricDefinitions) {
        for (IMetricDefinition metricDefinition : metricDefinitions) {
            with(metricDefinition);
        }
        return this;
    }

    /**
     * @throws DuplicateEntryException if eventDefinition has a type that is already in use
     */
    public ResourceDefinition with(IEventDefinition eventDefinition) {
        // The check comes before the put, so a rejected duplicate leaves the earlier definition in
        // place.
        if (eventDefinitions.containsKey(eventDefinition.getType())) {
            throw new DuplicateEntryException("Event " + eventDefinition.getType() + " is already defined for resource " + type);
        }
        eventDefinitions.put(eventDefinition.getType(), eventDefinition);
        return this;
    }

    /**
     * @throws DuplicateEntryException if eventDefinition has a type that is already in use
     */
    public ResourceDefinition withEventDefinition(IEventDefinition eventDefinition) {
        return with(eventDefinition);
    }

    /**
     * Adds in order; a duplicate stops the loop with the earlier definitions added.
     *
     * @throws DuplicateEntryException if any definition has a type that is already in use
     */
    public ResourceDefinition withEventDefinitions(IEventDefinition... eventDefinitions) {
        return withEventDefinitions(Arrays.asList(eventDefinitions));
    }

    /**
     * Adds in order; a duplicate stops the loop with the earlier definitions added.
     *
     * @throws DuplicateEntryException if any definition has a type that is already in use
     */
    public ResourceDefinition withEventDefinitions(Collection<IEventDefinition> eventDefinitions) {
        for (IEventDefinition eventDefinition : eventDefinitions) {
            with(eventDefinition);
        }
        return this;
    }

    /**
     * A second value for the same key replaces the first.
     */
    public ResourceDefinition withMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public ResourceDefinition withMetadata(Map<String, String> metadata) {
        this.metadata.putAll(metadata);
        return this;
    }

//*****************************************************************************
// Getters
//*****************************************************************************

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public IMetricDefinition getMetricDefinition(String metricType) throws DefinitionNotFoundException {
        IMetricDefinition metricDefinition = metricDefinitions.get(metricType);
        if (metricDefinition == null) {
            throw new DefinitionNotFoundException("Metric " + metricType + " is not defined for resource " + type);
        }
        return metricDefinition;
    }

    @Override
    public Collection<IMetricDefinition> getMetricDefinitions() {
        // This is a read-only view over the live map, so definitions added later also show in a
        // collection returned earlier.
        return Collections.unmodifiableCollection(metricDefinitions.values());
    }

    @Override
    public Collection<IEventDefinition> getEventDefinitions() {
        return Collections.unmodifiableCollection(eventDefinitions.values());
    }

//*****************************************************************************
// Conversion
//*****************************************************************************

    /**
     * Creates a resource from its key metrics, see {@link #toResource(Collection)}.
     *
     * @throws KeyNotSpecifiedException if a key metric of this definition is missing
     */
    public ExUnoResource toResource(IMetric... keyMetrics) throws KeyNotSpecifiedException {
        return toResource(Arrays.asList(keyMetrics));
    }

    /**
     * Creates a resource holding the given metrics and no events. The unique id is built from
     * the metrics whose definitions here are marked as keys. The name is the type label followed
     * by the values of the metrics tagged "Name", space separated.
     *
     * @throws KeyNotSpecifiedException if a key metric of this definition is missing
     */
    public ExUnoResource toResource(Collection<? extends IMetric> keyMetrics) throws KeyNotSpecifiedException {
        // Example: with type label "Disk" and Name-tagged metrics "sda" and "1", the name is "Disk
        // sda 1". With no Name metrics the name is just the label.
        StringBuilder name = new StringBuilder(typeLabel);
        for (IMetric metric : keyMetrics) {
            // Name parts follow the order of the given collection; Name-tagged metrics without a
            // value are skipped.
            if (metric.hasTag(NAME_TAG) && metric.getStringValue() != null) {
                name.append(' ').append(metric.getStringValue());
            }
        }
        return toResource(name.toString(), keyMetrics, Collections.<IResourceEvent>emptyList());
    }

    /**
     * Creates a resource of this type with the given name, metrics and events, for example to turn
     * a resource into one of this type. Metrics this definition does not describe are kept. The
     * unique id is built from the metrics whose definitions here are marked as keys.
     *
     * @throws KeyNotSpecifiedException if a key metric of this definition is missing
     */
    public ExUnoResource toResource(String name, Collection<? extends IMetric> metrics, Collection<? extends IResourceEvent> events) throws KeyNotSpecifiedException {
        return new ExUnoResource(type, typeLabel, buildUniqueId(metrics), name, metrics, events);
    }

    /**
     * Creates a metric with this resource's definition of the metric type.
     *
     * @throws DefinitionNotFoundException if the resource has no metric of this type
     * @throws ExUnoException              if the value does not fit the metric's data type
     */
    public ExUnoMetric toMetric(String metricType, String value) throws ExUnoException {
        // Both a missing definition and a value the definition rejects surface here as exceptions.
        return getMetricDefinition(metricType).toMetric(value);
    }

    /**
     * The event takes the given severity, not the definition's.
     */
    @Override
    public ExUnoEvent toEvent(String eventType, IResourceEvent.Severity severity, String message, String recommendation) throws DefinitionNotFoundException {
        IEventDefinition eventDefinition = eventDefinitions.get(eventType);
        if (eventDefinition == null) {
            throw new DefinitionNotFoundException("Event " + eventType + " is not defined for resource " + type);
        }
        // Type and label come from the definition; only the severity, message and recommendation
        // come from the caller.
        return new ExUnoEvent(eventDefinition.getType(), eventDefinition.getTypeLabel(), severity, message, recommendation);
    }

    /**
     * Every key metric definition needs a metric with a value among the given ones.
     */
    private String buildUniqueId(Collection<? extends IMetric> metrics) throws KeyNotSpecifiedException {
        ResourceIdBuilder idBuilder = new ResourceIdBuilder(type);
        // The id is built by walking the definitions, not the metrics. Its key order is therefore
        // fixed by this definition whatever order the metrics arrive in, and non-key metrics never
        // affect it.
        for (IMetricDefinition metricDefinition : metricDefinitions.values()) {
            if (!metricDefinition.isKey()) {
                continue;
            }
            String value = null;
            // There is no break, so when several metrics share the key type, the last one with a
            // non-null value wins.
            for (IMetric metric : metrics) {
                // A null value is ignored, so a key metric given only with a null value counts as
                // not specified.
                if (metricDefinition.getType().equals(metric.getType()) && metric.getStringValue() != null) {
                    value = metric.getStringValue();
                }
            }
            if (value == null) {
                throw new KeyNotSpecifiedException("Key metric " + metricDefinition.getType() + " is not specified for resource " + type);
            }
            idBuilder.addKeyMetric(metricDefinition.getType(), value);
        }
        // With no key definitions nothing is added, and the id comes from a builder given only the
        // type.
        return idBuilder.build();
    }
}
