package com.garterel.exuno.common;

/**
 * Thrown when a value does not fit the definition it is given to.
 */
public class InvalidValueException extends ExUnoException {

    public InvalidValueException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the underlying conversion failure stays visible.
     */
    public InvalidValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
