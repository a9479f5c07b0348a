package com.garterel.exuno.definition;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A parameter whose value must be the type of one of its valid values.
 */
public class EnumParameterDefinition extends ParameterDefinition {

    /**
     * Items keep the order they were added, which is the order the error message lists them in.
     */
    protected final ExUnoEnumDefinition validValues = new ExUnoEnumDefinition();

    public EnumParameterDefinition(String name, String label) {
        super(name, label);
        this.type = Type.ENUM;
    }

    /**
     * @param type  The value stored in the connection info
     * @param label The label shown for it
     */
    public EnumParameterDefinition withValidValue(String type, String label) {
        validValues.add(new ExUnoEnumItem(type, label));
        return this;
    }

    /**
     * Nothing reads the description, so this is {@link #withValidValue(String, String)}.
     */
    public EnumParameterDefinition withValidValue(String type, String label, String description) {
        return withValidValue(type, label);
    }

    public List<ExUnoEnumItem> getValidValues() {
        return validValues.getItems();
    }

    @Override
    String checkValue(String value) {
        // Case matters: with valid value https, the value HTTPS is rejected.
        if (validValues.contains(value)) {
            return null;
        }
        // Example: valid values http and https with value ftp give "has value 'ftp', which is not
        // one of: http, https".
        String types = validValues.getItems().stream().map(ExUnoEnumItem::getType).collect(Collectors.joining(", "));
        return "has value '" + value + "', which is not one of: " + types;
    }
}
