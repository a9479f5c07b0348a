package com.garterel.exuno.common;

/**
 * Thrown when a definition of the requested type does not exist.
 */
public class DefinitionNotFoundException extends ExUnoException {

    /**
     * As a subclass of ExUnoException it is checked, so callers must handle it.
     */
    public DefinitionNotFoundException(String message) {
        super(message);
    }
}
