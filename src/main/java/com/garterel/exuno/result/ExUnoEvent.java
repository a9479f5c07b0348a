/*
 * Holds a resource event's type, label, severity, message and recommendation, all fixed at
 * construction, plus a timestamp that can be set later. Equality compares all six fields. The hash
 * uses only type, severity and message, so equal events always hash alike.
 */
package com.garterel.exuno.result;

import java.util.Date;
import java.util.Objects;

/**
 * An event raised on a resource.
 */
public class ExUnoEvent implements IResourceEvent {

    private final String type;
    private final String typeLabel;
    private final Severity severity;
    private final String message;
    private final String recommendation;
    /**
     * The only non-final field. It stays null until setTimestamp is called, and it takes part in
     * equals but not in hashCode.
     */
    private Date timestamp;

    public ExUnoEvent(String type, String typeLabel, Severity severity, String message, String recommendation) {
        this.type = type;
        this.typeLabel = typeLabel;
        this.severity = severity;
        this.message = message;
        this.recommendation = recommendation;
    }

    @Override
    public String getType() {
        return type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public Severity getSeverity() {
        return severity;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Equal to an ExUnoEvent with the same type, label, severity, message, recommendation and
     * timestamp.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExUnoEvent)) {
            return false;
        }
        ExUnoEvent event = (ExUnoEvent) other;
        // Severity is an enum, so == is enough for it. The other fields may be null, so they go
        // through Objects.equals.
        return Objects.equals(type, event.type)
                && Objects.equals(typeLabel, event.typeLabel)
                && severity == event.severity
                && Objects.equals(message, event.message)
                && Objects.equals(recommendation, event.recommendation)
                && Objects.equals(timestamp, event.timestamp);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields compared in equals. Events that differ only in label,
        // recommendation or timestamp get the same hash.
        return Objects.hash(type, severity, message);
    }
}
