package com.garterel.exuno.result;

/**
 * An event raised on a resource.
 */
public interface IResourceEvent {

    String getType();

    Severity getSeverity();

    String getMessage();

    /**
     * Severity of an event, lowest first.
     */
    enum Severity {
        /**
         * The int values rise in declaration order, so comparing toInt() ranks severities the same
         * way as the enum order.
         */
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
