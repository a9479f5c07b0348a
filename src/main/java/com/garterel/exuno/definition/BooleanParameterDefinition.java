package com.garterel.exuno.definition;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.request.ParseBooleanKt;

import java.util.Set;

/**
 * A fixed two-value enum of "true" and "false". Its valid values cannot be changed after
 * construction, and making it optional always requires a boolean default.
 */
public class BooleanParameterDefinition extends EnumParameterDefinition {
    private static final ExUnoEnumItem TRUE_ENUM_VALUE = new ExUnoEnumItem("true", "True");
    private static final ExUnoEnumItem FALSE_ENUM_VALUE = new ExUnoEnumItem("false", "False");

    /**
     * Constructs a BooleanParameterDefinition with the valid values true and false, defaulting to true.
     *
     * @param parameterName The non-human readable unique identifier used in ExUno commands and error messages
     * @param parameterLabel The human readable label for the parameter in ExUno
     */
    public BooleanParameterDefinition(final String parameterName, final String parameterLabel) {
        super(parameterName, parameterLabel);
        this.type = Type.BOOLEAN;
        // This must run after super so that validValues exists. Every override below that would
        // add values throws instead.
        addValidValues();

        // The default is the string "true", matching the type of the TRUE item, so it is one of
        // the valid values.
        this.defaultValue = TRUE_ENUM_VALUE.getType();
    }

    /**
     * Parses value for a boolean expected value.
     * @return boolean value of value
     * @throws ExUnoException if value is not a boolean
     */
    @Deprecated
    @kotlin.Deprecated(message = "This method is an implementation detail and not intended to be used externally")
    public static boolean parseBoolean(final String value) throws ExUnoException {
        return ParseBooleanKt.parseBoolean(value);
    }

    /**
     * Not supported; the valid values of a boolean parameter are fixed.
     */
    @Deprecated
    public BooleanParameterDefinition withValidValue(String validValue) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; the valid values of a boolean parameter are fixed.
     */
    @Deprecated
    public BooleanParameterDefinition withValidValues(String... validValues) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; the valid values of a boolean parameter are fixed.
     */
    @Deprecated
    public BooleanParameterDefinition withValidValues(Set<String> validValues) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; the valid values of a boolean parameter are fixed.
     *
     * @param type  The valid type definition.
     * @param label The valid type label.
     * @param description The description of the valid value
     * @return never returns
     */
    @Override
    public BooleanParameterDefinition withValidValue(String type, String label, String description) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; the valid values of a boolean parameter are fixed.
     *
     * @param type  The valid type definition.
     * @param label The valid type label.
     * @return never returns
     */
    @Override
    public BooleanParameterDefinition withValidValue(String type, String label) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; use {@link #asOptionalWithDefault(boolean)} instead.
     *
     * @param defaultValue The default value, as a string
     * @return never returns
     */
    @Override
    public BooleanParameterDefinition asOptionalWithDefault(final String defaultValue) {
        throw new IllegalArgumentException("BooleanParameterDefinition does not accept default value as a String. Please specify a default value with boolean");
    }

    /**
     * An optional boolean must carry a default. Plain asOptional always throws, so callers must
     * use asOptionalWithDefault(boolean).
     */
    @Override
    public BooleanParameterDefinition asOptional() {
        throw new IllegalArgumentException("BooleanParameterDefinition must have a default value, if it is made optional. Please specify a default value with boolean");
    }

    /**
     * Makes the parameter optional with the given default. assertRequired runs first, so the
     * required check happens before the required flag is cleared.
     */
    public BooleanParameterDefinition asOptionalWithDefault(final boolean defaultValue) {
        assertRequired();

        this.required = false;
        // String concatenation gives "true" or "false", the same strings as the valid value types.
        this.defaultValue = defaultValue + "";
        return this;
    }

    /**
     * Adds true before false, so the valid values are listed in that order.
     */
    private void addValidValues() {
        validValues.add(TRUE_ENUM_VALUE);
        validValues.add(FALSE_ENUM_VALUE);
    }
}
