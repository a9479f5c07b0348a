package com.garterel.exuno.definition;

/**
 * A network port: an integer from 1 to 65535.
 */
public class PortParameterDefinition extends IntegerParameterDefinition {

    /**
     * The bounds are set after the super constructor runs, so they replace whatever limits it
     * sets.
     */
    public PortParameterDefinition(String name, String label) {
        super(name, label);
        this.min = 1;
        this.max = 65535;
    }
}
