package com.garterel.exuno.definition;

import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.result.ExUnoMetric;

/**
 * Describes one metric of a resource and turns values into metrics of that description.
 */
public interface IMetricDefinition {

    /**
     * The metric's key within a resource; a resource's getMetricDefinition looks metrics up by it.
     */
    String getType();

    /**
     * Key metrics together identify a resource.
     */
    boolean isKey();

    /**
     * @return the metadata value, or null when the key is absent
     */
    String getMetadata(String key);

    /**
     * @throws InvalidValueException if the value does not fit the metric's data type
     */
    ExUnoMetric toMetric(Number value) throws InvalidValueException;

    /**
     * @throws InvalidValueException if the text does not parse as the metric's data type
     */
    ExUnoMetric toMetric(String value) throws InvalidValueException;
}
