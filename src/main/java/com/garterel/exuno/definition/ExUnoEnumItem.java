package com.garterel.exuno.definition;

/**
 * One valid value of an enum parameter: the type is the value stored in the connection info, the
 * label is what a user sees.
 */
public class ExUnoEnumItem {
    private final String type;
    private final String label;

    /**
     * The type is the only part compared when a value is checked.
     */
    public ExUnoEnumItem(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public String getType() {
        return type;
    }
}
