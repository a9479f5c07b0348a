package com.garterel.exuno.common;

/**
 * Checked exception of the ExUno SDK; its subclasses name the kind of failure.
 */
public class ExUnoException extends Exception {

    public ExUnoException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, as toDate does with its ParseException.
     */
    public ExUnoException(String message, Throwable cause) {
        super(message, cause);
    }
}
