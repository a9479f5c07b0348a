package com.garterel.exuno.definition;

import com.garterel.exuno.common.DuplicateEntryException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ordered set of items an enum accepts, matched by item type.
 */
public class ExUnoEnumDefinition {
    private final List<ExUnoEnumItem> items = new ArrayList<>();

    /**
     * Items keep the order they were added in.
     *
     * @throws DuplicateEntryException if an item with the same type is already present
     */
    public void add(ExUnoEnumItem item) {
        if (contains(item.getType())) {
            throw new DuplicateEntryException("Enum value '" + item.getType() + "' is already defined");
        }
        items.add(item);
    }

    /**
     * Exact, case-sensitive match on the item types.
     */
    public boolean contains(String type) {
        for (ExUnoEnumItem item : items) {
            if (item.getType().equals(type)) {
                return true;
            }
        }
        return false;
    }

    public List<ExUnoEnumItem> getItems() {
        return Collections.unmodifiableList(items);
    }
}
