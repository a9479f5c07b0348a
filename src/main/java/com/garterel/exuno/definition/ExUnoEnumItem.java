package com.garterel.exuno.definition;

/**
 * One valid value of an enum parameter: the type is the value stored in the connection info, the
 * label is what a user sees.
 */
public class ExUnoEnumItem {
    private final String type;
    private final String label;
    private final String description;

    public ExUnoEnumItem(String type, String label) {
        this(type, label, null);
    }

    public ExUnoEnumItem(String type, String label, String description) {
        this.type = type;
        this.label = label;
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Null when the item was added without a description.
     */
    public String getDescription() {
        return description;
    }
}
