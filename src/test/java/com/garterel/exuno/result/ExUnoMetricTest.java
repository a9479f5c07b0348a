/*
 * Checks ExUnoMetric equality for metrics made from float and integer definitions.
 */
package com.garterel.exuno.result;

import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.definition.MetricDefinition;
import org.junit.jupiter.api.Test;

import java.math.BigInteger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class ExUnoMetricTest {

    @Test
    void floatsAreEqualWithinTheToleranceAndIntegersOnlyWhenExact() throws InvalidValueException {
        MetricDefinition reading = new MetricDefinition("reading", "Reading").asFloat();
        // Floats differing by 0.000001 are equal and floats differing by 0.1 are not, so the
        // tolerance lies between the two; integers must match exactly even at eight digits.
        assertEquals(reading.toMetric(1.0), reading.toMetric(1.000001));
        assertNotEquals(reading.toMetric(1.0), reading.toMetric(1.1));

        MetricDefinition size = new MetricDefinition("size", "Size").asInteger();
        assertEquals(size.toMetric(10000000L), size.toMetric(10000000L));
        assertNotEquals(size.toMetric(10000000L), size.toMetric(10000001L));
        // A long and a BigInteger of the same value give equal metrics, so equality compares the
        // number, not its Java type.
        assertEquals(size.toMetric(10000000L), size.toMetric(BigInteger.valueOf(10000000L)));
    }
}
