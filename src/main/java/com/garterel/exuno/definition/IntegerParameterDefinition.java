package com.garterel.exuno.definition;

/**
 * A parameter whose value must be a decimal integer, within the bounds set by subclasses.
 */
public class IntegerParameterDefinition extends ParameterDefinition {

    /**
     * Inclusive bounds; null means unbounded on that side.
     */
    Integer min;
    Integer max;

    public IntegerParameterDefinition(String name, String label) {
        super(name, label);
        this.type = Type.INTEGER;
    }

    public IntegerParameterDefinition asOptionalWithDefault(int defaultValue) {
        // Stored as decimal text like a connection info value, so 8 becomes "8".
        asOptionalWithDefault(String.valueOf(defaultValue));
        return this;
    }

    @Override
    String checkValue(String value) {
        int number;
        try {
            // Accepts an optional sign but no spaces or decimals; values outside the int range
            // fail as not an integer.
            number = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return "has value '" + value + "', which is not an integer";
        }
        // Example: min 1 and value 0 give "has value '0', which is less than the minimum 1".
        if (min != null && number < min) {
            return "has value '" + value + "', which is less than the minimum " + min;
        }
        if (max != null && number > max) {
            return "has value '" + value + "', which is greater than the maximum " + max;
        }
        return null;
    }
}
