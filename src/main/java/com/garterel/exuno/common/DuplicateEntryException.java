package com.garterel.exuno.common;

/**
 * Thrown when an entry is added under a type or id that is already in use. Unchecked, because the
 * builders that throw it run in static initialisers.
 */
public class DuplicateEntryException extends RuntimeException {

    /**
     * It is not an ExUnoException, so catch blocks for ExUnoException do not see it.
     */
    public DuplicateEntryException(String message) {
        super(message);
    }
}
