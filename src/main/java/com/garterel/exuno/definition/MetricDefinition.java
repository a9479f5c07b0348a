package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoDataType;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.request.ParseBooleanKt;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.numerouno.NumeroUno;
import com.garterel.numerouno.UnrecognizedNumberException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Describes one metric: type, label, data type (a string unless set), units (unitless unless
 * set), tags and metadata. Builder methods return this so subclasses can narrow them.
 */
public class MetricDefinition implements IMetricDefinition {

    private final String type;
    private final String typeLabel;
    /**
     * asString, asInteger, asFloat, asBoolean and asCounter replace this, and the last call wins.
     */
    private DataType dataType = DataType.String.INSTANCE;
    private ExUnoUnit units = ExUnoUnit.UNITLESS;
    private boolean key;
    private boolean property;
    /**
     * Keeps tags in insertion order and drops duplicates.
     */
    private final Set<String> tags = new LinkedHashSet<>();
    private String description;
    /**
     * At most one of category and customCategory is set; setting one clears the other.
     */
    private ExUnoCategory category;
    private String customCategory;
    /**
     * Keeps insertion order; a later value for a key already present replaces the earlier one.
     */
    private final Map<String, String> metadata = new LinkedHashMap<>();
    /**
     * How the value refers to something outside this resource: "identifier", "parent", "child" or
     * "companion"; null when it does not.
     */
    private String externalReference;

    public MetricDefinition(String type, String typeLabel) {
        this.type = type;
        this.typeLabel = typeLabel;
    }

//*****************************************************************************
// Builders
//*****************************************************************************

    /**
     * A property describes the resource rather than measuring it. Independent of the key marking.
     */
    public MetricDefinition asProperty() {
        this.property = true;
        return this;
    }

    /**
     * Key metrics together form the unique id of the resource.
     */
    public MetricDefinition asKey() {
        this.key = true;
        return this;
    }

    public MetricDefinition asString() {
        this.dataType = DataType.String.INSTANCE;
        return this;
    }

    public MetricDefinition asInteger() {
        this.dataType = DataType.Integer.INSTANCE;
        return this;
    }

    public MetricDefinition asFloat() {
        this.dataType = DataType.Float.INSTANCE;
        return this;
    }

    public MetricDefinition asBoolean() {
        this.dataType = DataType.Boolean.INSTANCE;
        return this;
    }

    public MetricDefinition asCounter() {
        this.dataType = DataType.Counter.INSTANCE;
        return this;
    }

    public MetricDefinition withUnits(ExUnoUnit units) {
        this.units = units;
        return this;
    }

    public MetricDefinition withTag(String tag) {
        tags.add(tag);
        return this;
    }

    /**
     * Adds to the tags already given rather than replacing them.
     */
    public MetricDefinition withTags(String... tags) {
        this.tags.addAll(Arrays.asList(tags));
        return this;
    }

    public MetricDefinition withTags(Set<String> tags) {
        this.tags.addAll(tags);
        return this;
    }

    public MetricDefinition withDescription(String description) {
        this.description = description;
        return this;
    }

    public MetricDefinition withCategory(ExUnoCategory category) {
        this.category = category;
        this.customCategory = null;
        return this;
    }

    public MetricDefinition withCustomCategory(String category) {
        this.customCategory = category;
        this.category = null;
        return this;
    }

    /**
     * A second value for the same key replaces the first.
     */
    public MetricDefinition withMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public MetricDefinition withMetadata(Map<String, String> metadata) {
        this.metadata.putAll(metadata);
        return this;
    }

    /**
     * The value identifies the resource outside this collector. This and the three below replace
     * any earlier reference marking.
     */
    public MetricDefinition asExternalIdentifier() {
        this.externalReference = "identifier";
        return this;
    }

    public MetricDefinition asExternalReferenceToParent() {
        this.externalReference = "parent";
        return this;
    }

    public MetricDefinition asExternalReferenceToChild() {
        this.externalReference = "child";
        return this;
    }

    public MetricDefinition asExternalReferenceToCompanion() {
        this.externalReference = "companion";
        return this;
    }

//*****************************************************************************
// Getters
//*****************************************************************************

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isKey() {
        return key;
    }

    @Override
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    public ExUnoDataType getDataType() {
        return dataType.toExUnoDataType();
    }

    public ExUnoUnit getUnits() {
        return units;
    }

    public boolean isBoolean() {
        return getDataType().isBoolean();
    }

    /**
     * True for the integer-valued types, INTEGER and COUNTER.
     */
    public boolean isInteger() {
        // Checking both types here gives counter metrics the same whole-number conversion as
        // integers.
        ExUnoDataType exUnoDataType = getDataType();
        return exUnoDataType == ExUnoDataType.INTEGER || exUnoDataType == ExUnoDataType.COUNTER;
    }

    /**
     * True for the text types, including enum labels and delimited strings.
     */
    public boolean isString() {
        return getDataType().isString();
    }

//*****************************************************************************
// Conversion
//*****************************************************************************

    /**
     * Integer types take a whole number (5.0 is 5), floats any finite number, text types its
     * decimal text; a boolean metric takes no number. A null value gives a metric without value.
     *
     * @throws InvalidValueException if the number does not fit the data type
     */
    @Override
    public ExUnoMetric toMetric(Number value) throws InvalidValueException {
        if (value == null) {
            return newMetric(null);
        }
        ExUnoDataType exUnoDataType = getDataType();
        // Example: 5.0 becomes 5, while 5.5 or a value beyond the long range throws
        // ArithmeticException and fails.
        if (isInteger()) {
            try {
                return newMetric(NumeroUno.toBigDecimalExact(value).longValueExact());
            } catch (UnrecognizedNumberException | ArithmeticException | NumberFormatException e) {
                throw invalid(value, e);
            }
        }
        if (exUnoDataType == ExUnoDataType.FLOAT) {
            double doubleValue = value.doubleValue();
            // NaN and the infinities are rejected, so a float metric made from a number always
            // holds a finite value.
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw invalid(value, null);
            }
            return newMetric(doubleValue);
        }
        if (exUnoDataType.isString()) {
            // Text types take the number's own toString, so a BigDecimal 2.50 stays "2.50".
            return newMetric(value.toString());
        }
        // Only a boolean metric, or a data type none of the checks above covers, gets here.
        throw invalid(value, null);
    }

    /**
     * Integer types parse a whole decimal number, floats a decimal number, booleans what
     * parseBoolean accepts; text types take the text as is. No whitespace is trimmed. A null value
     * gives a metric without value.
     *
     * @throws InvalidValueException if the text does not parse as the data type
     */
    @Override
    public ExUnoMetric toMetric(String value) throws InvalidValueException {
        if (value == null) {
            return newMetric(null);
        }
        ExUnoDataType exUnoDataType = getDataType();
        // All parse failures share one catch, so they reach the caller as InvalidValueException
        // with the cause kept.
        try {
            if (isInteger()) {
                // BigDecimal accepts exponent form: "1e3" gives 1000 and "5.0" gives 5, while
                // "5.5" or " 5" fail.
                return newMetric(new BigDecimal(value).longValueExact());
            }
            if (exUnoDataType == ExUnoDataType.FLOAT) {
                // Parsing through BigDecimal rejects text such as NaN or Infinity that
                // Double.parseDouble would take.
                return newMetric(new BigDecimal(value).doubleValue());
            }
            if (exUnoDataType.isBoolean()) {
                return newMetric(ParseBooleanKt.parseBoolean(value));
            }
        } catch (ExUnoException | ArithmeticException | NumberFormatException e) {
            throw invalid(value, e);
        }
        // Text types end here with the text unchanged, surrounding spaces included.
        return newMetric(value);
    }

    /**
     * Booleans take the value, text types its text; numeric types take no boolean. A null value
     * gives a metric without value.
     *
     * @throws InvalidValueException if the metric is numeric
     */
    public ExUnoMetric toMetric(Boolean value) throws InvalidValueException {
        if (value == null) {
            return newMetric(null);
        }
        ExUnoDataType exUnoDataType = getDataType();
        if (exUnoDataType.isBoolean()) {
            return newMetric(value);
        }
        if (exUnoDataType.isString()) {
            return newMetric(value.toString());
        }
        // Numeric types reject booleans rather than mapping them to 0 or 1.
        throw invalid(value, null);
    }

    private ExUnoMetric newMetric(Object value) {
        // The tags are copied, so tags added later do not change metrics already made; the data
        // type is read again at each call.
        return new ExUnoMetric(type, typeLabel, getDataType(), units, new ArrayList<>(tags), value);
    }

    private InvalidValueException invalid(Object value, Throwable cause) {
        // The message carries the value, the data type and the metric type.
        String message = "Value '" + value + "' is not valid for " + getDataType() + " metric " + type;
        return cause == null ? new InvalidValueException(message) : new InvalidValueException(message, cause);
    }
}
