package com.garterel.exuno.common;

/**
 * Thrown when a resource is built without one of its key metrics.
 */
public class KeyNotSpecifiedException extends ExUnoException {

    /**
     * It is checked through ExUnoException, so code that builds resources must declare or handle
     * it.
     */
    public KeyNotSpecifiedException(String message) {
        super(message);
    }
}
