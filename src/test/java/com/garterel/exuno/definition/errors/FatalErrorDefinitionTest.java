/*
 * Checks that failExecution throws a FatalExUnoException whose type is the definition's id and
 * whose message is the text given. A caller can therefore tell the kind of fatal error from the
 * exception alone.
 */
package com.garterel.exuno.definition.errors;

import com.garterel.exuno.common.FatalExUnoException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class FatalErrorDefinitionTest {

    @Test
    void failExecutionThrowsWithTheErrorType() {
        FatalErrorDefinition definition = new FatalErrorDefinition("snmp_unreachable", "SNMP Unreachable");

        FatalExUnoException exception = assertThrows(FatalExUnoException.class,
                () -> definition.failExecution("No agent answered"));

        // The type carries the id, not the label "SNMP Unreachable".
        assertEquals("snmp_unreachable", exception.getType());
        assertEquals("No agent answered", exception.getMessage());
    }
}
