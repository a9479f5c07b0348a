package com.garterel.exuno.definition;

/**
 * An integer parameter with a lower bound.
 */
public class BoundedIntegerParameterDefinition extends IntegerParameterDefinition {

    public BoundedIntegerParameterDefinition(String name, String label) {
        super(name, label);
    }

    /**
     * @param min The smallest accepted value, inclusive
     */
    public BoundedIntegerParameterDefinition withMin(int min) {
        // Sets the inherited min. No upper bound is set here, and the last call wins.
        this.min = min;
        return this;
    }
}
