package com.garterel.exuno.definition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A named group of connection info parameters. When the group is not relevant, none of its
 * parameters is checked.
 */
public class GroupDefinition {
    private final String type;
    private final String label;
    /**
     * Only a display hint; validate does not read it, so advanced groups are checked like any
     * other.
     */
    private boolean advanced;
    private final List<ParameterDefinition> parameters = new ArrayList<>();
    /**
     * Both maps must hold together: every relevantIf value matches and no relevantIfNot value
     * does. Conditions keep the order given.
     */
    private final Map<String, String> relevantIf = new LinkedHashMap<>();
    private final Map<String, String> relevantIfNot = new LinkedHashMap<>();

    public GroupDefinition(String type, String label) {
        this.type = type;
        this.label = label;
    }

    public GroupDefinition with(ParameterDefinition parameter) {
        parameters.add(parameter);
        return this;
    }

    /**
     * Marks the group as settings most users leave alone.
     */
    public GroupDefinition asAdvanced() {
        this.advanced = true;
        return this;
    }

    /**
     * The group is only relevant when the parameter named paramName has this value. A second
     * condition on the same parameter replaces the first.
     */
    public GroupDefinition relevantIf(String paramName, String value) {
        // A condition on a parameter with neither value nor default never holds, so the group is
        // then skipped.
        relevantIf.put(paramName, value);
        return this;
    }

    /**
     * The group is only relevant when the parameter named paramName does not have this value. A
     * second condition on the same parameter replaces the first.
     */
    public GroupDefinition relevantIfNot(String paramName, String value) {
        // A parameter with neither value nor default never has this value, so such a condition
        // then holds.
        relevantIfNot.put(paramName, value);
        return this;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public List<ParameterDefinition> getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    public Map<String, String> getRelevantIf() {
        return Collections.unmodifiableMap(relevantIf);
    }

    public Map<String, String> getRelevantIfNot() {
        return Collections.unmodifiableMap(relevantIfNot);
    }
}
