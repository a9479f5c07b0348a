package com.garterel.exuno.result;

import java.util.Date;

/**
 * An event raised on a resource.
 */
public interface IResourceEvent {

    String getType();

    String getTypeLabel();

    Severity getSeverity();

    String getMessage();

    String getRecommendation();

    /**
     * @return when the event happened, or null when no time was given
     */
    Date getTimestamp();

    /**
     * Severity of an event, lowest first.
     */
    enum Severity {
        DEBUG(0),
        INFO(20),
        WARNING(40),
        CRITICAL(80);

        private final int value;

        Severity(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }
}
