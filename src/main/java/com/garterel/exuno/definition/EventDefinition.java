package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.ExUnoEvent;
import com.garterel.exuno.result.IResourceEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes one kind of event. The severity is set with asInfo, asWarning or asCritical; without
 * one, events can only be made through a resource definition that supplies the severity.
 */
public class EventDefinition implements IEventDefinition {
    private final String type;
    private final String typeLabel;
    /**
     * Null until asInfo, asWarning or asCritical is called; the last call wins.
     */
    private IResourceEvent.Severity severity;
    /**
     * Keeps insertion order.
     */
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public EventDefinition(String type, String typeLabel) {
        this.type = type;
        this.typeLabel = typeLabel;
    }

    public EventDefinition asInfo() {
        this.severity = IResourceEvent.Severity.INFO;
        return this;
    }

    public EventDefinition asWarning() {
        this.severity = IResourceEvent.Severity.WARNING;
        return this;
    }

    public EventDefinition asCritical() {
        this.severity = IResourceEvent.Severity.CRITICAL;
        return this;
    }

    /**
     * A second value for the same key replaces the first.
     */
    public EventDefinition withMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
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
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    /**
     * @throws ExUnoException if no severity was set on this definition
     */
    @Override
    public ExUnoEvent toEvent(String message) throws ExUnoException {
        // Checked when an event is made, not when the definition is built, so a definition without
        // severity only fails when toEvent is called on it.
        if (severity == null) {
            throw new ExUnoException("Event definition " + type + " has no severity");
        }
        // No recommendation can be given through this method, so it is always null.
        return new ExUnoEvent(type, typeLabel, severity, message, null);
    }
}
