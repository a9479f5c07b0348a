package com.garterel.exuno.definition;

import java.util.List;

/**
 * A parameter whose value must be the type of one of its valid values (each item, for a list).
 */
public class EnumParameterDefinition extends ParameterDefinition {

    protected final ExUnoEnumDefinition validValues = new ExUnoEnumDefinition();

    public EnumParameterDefinition(String name, String label) {
        super(name, label);
        this.type = Type.ENUM;
    }

    /**
     * @param type  The value stored in the connection info
     * @param label The label shown for it
     * @throws com.garterel.exuno.common.DuplicateEntryException if the type is already a valid value
     */
    public EnumParameterDefinition withValidValue(String type, String label) {
        validValues.add(new ExUnoEnumItem(type, label));
        return this;
    }

    /**
     * @param type        The value stored in the connection info
     * @param label       The label shown for it
     * @param description The description of the value
     * @throws com.garterel.exuno.common.DuplicateEntryException if the type is already a valid value
     */
    public EnumParameterDefinition withValidValue(String type, String label, String description) {
        validValues.add(new ExUnoEnumItem(type, label, description));
        return this;
    }

    public List<ExUnoEnumItem> getValidValues() {
        return validValues.getItems();
    }

    @Override
    String checkItem(String item) {
        if (validValues.contains(item)) {
            return null;
        }
        StringBuilder types = new StringBuilder();
        for (ExUnoEnumItem validValue : validValues.getItems()) {
            if (types.length() > 0) {
                types.append(", ");
            }
            types.append(validValue.getType());
        }
        return "has value " + quote(item) + ", which is not one of: " + types;
    }
}
