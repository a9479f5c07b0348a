package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.result.ExUnoEvent;

/**
 * Describes one kind of event a resource can carry.
 */
public interface IEventDefinition {

    /**
     * The event type, also given to every event made from this definition.
     */
    String getType();

    String getTypeLabel();

    /**
     * @return the metadata value, or null when the key is absent
     */
    String getMetadata(String key);

    /**
     * Creates an event of this definition with its severity and the given message.
     *
     * @throws ExUnoException if the definition has no severity
     */
    ExUnoEvent toEvent(String message) throws ExUnoException;
}
