package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.IResourceEvent;

import java.util.Collection;

/**
 * Describes one resource type: its metrics and the events it can carry.
 */
public interface IResourceDefinition {

    String getType();

    String getTypeLabel();

    /**
     * @throws DefinitionNotFoundException if the resource has no metric of this type
     */
    IMetricDefinition getMetricDefinition(String metricType) throws DefinitionNotFoundException;

    Collection<IMetricDefinition> getMetricDefinitions();

    /**
     * Events of these can be made through toEvent below even without a severity of their own,
     * since the caller gives one.
     */
    Collection<IEventDefinition> getEventDefinitions();

    /**
     * Creates an event of the defined event type with the given severity, message and
     * recommendation.
     *
     * @throws DefinitionNotFoundException if the resource has no event of this type
     */
    ExUnoEvent toEvent(String eventType, IResourceEvent.Severity severity, String message, String recommendation) throws DefinitionNotFoundException;
}
