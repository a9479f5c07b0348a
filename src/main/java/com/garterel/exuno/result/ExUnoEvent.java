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

    @Override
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

    @Override
    public String getRecommendation() {
        return recommendation;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Equal to any IResourceEvent with the same type, label, severity, message, recommendation
     * and timestamp.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IResourceEvent)) {
            return false;
        }
        IResourceEvent event = (IResourceEvent) other;
        return Objects.equals(type, event.getType())
                && Objects.equals(typeLabel, event.getTypeLabel())
                && severity == event.getSeverity()
                && Objects.equals(message, event.getMessage())
                && Objects.equals(recommendation, event.getRecommendation())
                && Objects.equals(timestamp, event.getTimestamp());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, severity, message);
    }
}
