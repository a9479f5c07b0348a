package com.garterel.exuno.definition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items an enum accepts, in the order they were added, matched by item type.
 */
public class ExUnoEnumDefinition {
    /**
     * Duplicates are kept; contains stops at the first match, so they do not change its answer.
     */
    private final List<ExUnoEnumItem> items = new ArrayList<>();

    public void add(ExUnoEnumItem item) {
        items.add(item);
    }

    /**
     * Exact, case-sensitive match on the item types.
     */
    public boolean contains(String type) {
        for (ExUnoEnumItem item : items) {
            // A null type never matches, as long as item types are not null.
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
