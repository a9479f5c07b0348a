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
        asOptionalWithDefault(String.valueOf(defaultValue));
        return this;
    }

    @Override
    String checkItem(String item) {
        int value;
        try {
            value = Integer.parseInt(item);
        } catch (NumberFormatException e) {
            return "has value " + quote(item) + ", which is not an integer";
        }
        if (min != null && value < min) {
            return "has value " + quote(item) + ", which is less than the minimum " + min;
        }
        if (max != null && value > max) {
            return "has value " + quote(item) + ", which is greater than the maximum " + max;
        }
        return null;
    }
}
