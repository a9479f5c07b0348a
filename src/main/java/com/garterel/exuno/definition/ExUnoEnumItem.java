package com.garterel.exuno.definition;

/**
 * One valid value of an enum parameter: the type is the value stored in the connection info.
 * Nothing reads the label a user would see, so it is not kept.
 */
public class ExUnoEnumItem {
    private final String type;

    public ExUnoEnumItem(String type, String label) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
