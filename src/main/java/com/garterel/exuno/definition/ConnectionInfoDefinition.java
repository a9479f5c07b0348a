package com.garterel.exuno.definition;

import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ITestConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The connection info fields of a collector: parameters and groups of parameters. Parameter names
 * are the connection info keys.
 */
public class ConnectionInfoDefinition implements IConnectionInfoDefinition {

    /**
     * Id of the single passed result added when no parameter has a problem; failed results are
     * named after the parameter instead.
     */
    private static final String VALID_TEST_ID = "connection_info";
    private static final String VALID_TEST_LABEL = "Connection Info";

    private final List<ParameterDefinition> parameters = new ArrayList<>();
    private final List<GroupDefinition> groups = new ArrayList<>();

    public ConnectionInfoDefinition with(ParameterDefinition parameter) {
        parameters.add(parameter);
        return this;
    }

    public ConnectionInfoDefinition with(GroupDefinition group) {
        groups.add(group);
        return this;
    }

    @Override
    public List<ParameterDefinition> getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    @Override
    public List<GroupDefinition> getGroups() {
        return Collections.unmodifiableList(groups);
    }

    /**
     * Checks every relevant parameter: a required one must have a non-empty value, and a given
     * value must be one the parameter accepts. Parameters of a group that is not relevant are not
     * checked. Relevance conditions read the other parameter's value from the connection info, or
     * its default when the connection info has none.
     *
     * @return one failed critical result per problem, named after the parameter, or a single passed
     * result when there is none
     */
    @Override
    public ITestConnectionResult validate(ConnectionInfo connectionInfo) {
        ExUnoTestConnectionResult result = new ExUnoTestConnectionResult();
        boolean valid = true;

        // Top-level parameters are checked before grouped ones, so their results come first.
        for (ParameterDefinition parameter : parameters) {
            // The non-short-circuit &= still runs check after a failure, so every problem gets its
            // own result, not just the first.
            valid &= check(parameter, connectionInfo, result);
        }
        for (GroupDefinition group : groups) {
            // A group that is not relevant skips all its parameters, even required ones; inside a
            // relevant group each parameter's own conditions still apply.
            if (!isRelevant(group.getRelevantIf(), group.getRelevantIfNot(), connectionInfo)) {
                continue;
            }
            for (ParameterDefinition parameter : group.getParameters()) {
                valid &= check(parameter, connectionInfo, result);
            }
        }

        // The passed result is only added when no failed one was, so a result never mixes both.
        if (valid) {
            result.addCriticalResult(new ExUnoTestResult(VALID_TEST_ID, VALID_TEST_LABEL, true, "All connection info fields are valid."));
        }
        return result;
    }

    /**
     * Adds a failed result for a problem with the parameter.
     *
     * @return false if a problem was found
     */
    private boolean check(ParameterDefinition parameter, ConnectionInfo connectionInfo, ExUnoTestConnectionResult result) {
        // An irrelevant parameter is never checked, so a required one may stay empty.
        if (!isRelevant(parameter.getRelevantIf(), parameter.getRelevantIfNot(), connectionInfo)) {
            return true;
        }

        String value = connectionInfo.get(parameter.getName());
        String problem;
        // Empty text counts as missing, so checkValue only ever sees non-empty text, and an
        // optional empty value passes.
        if (value == null || value.isEmpty()) {
            problem = parameter.isRequired() ? "is required" : null;
        } else {
            problem = parameter.checkValue(value);
        }

        if (problem == null) {
            return true;
        }
        // Example: label Port, name port and problem "is required" give "Port (port) is required."
        String message = parameter.getLabel() + " (" + parameter.getName() + ") " + problem + ".";
        result.addCriticalResult(new ExUnoTestResult(parameter.getName(), parameter.getLabel(), false, message));
        return false;
    }

    /**
     * All conditions must hold. A parameter with neither a value nor a default counts as null,
     * which equals no condition value.
     */
    private boolean isRelevant(Map<String, String> relevantIf, Map<String, String> relevantIfNot, ConnectionInfo connectionInfo) {
        for (Map.Entry<String, String> condition : relevantIf.entrySet()) {
            // A condition value never equals null, so a parameter with neither value nor default
            // fails every relevantIf and passes every relevantIfNot.
            if (!condition.getValue().equals(effectiveValue(condition.getKey(), connectionInfo))) {
                return false;
            }
        }
        for (Map.Entry<String, String> condition : relevantIfNot.entrySet()) {
            if (condition.getValue().equals(effectiveValue(condition.getKey(), connectionInfo))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The connection info value, or the parameter's default when that is absent or empty.
     */
    private String effectiveValue(String name, ConnectionInfo connectionInfo) {
        String value = connectionInfo.get(name);
        // Empty text counts as absent here too, matching how check treats it.
        if (value != null && !value.isEmpty()) {
            return value;
        }
        ParameterDefinition parameter = findParameter(name);
        return parameter == null ? null : parameter.getDefaultValue();
    }

    private ParameterDefinition findParameter(String name) {
        // Top-level parameters win over grouped ones of the same name, and within each the first
        // one added wins.
        for (ParameterDefinition parameter : parameters) {
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        for (GroupDefinition group : groups) {
            for (ParameterDefinition parameter : group.getParameters()) {
                if (parameter.getName().equals(name)) {
                    return parameter;
                }
            }
        }
        return null;
    }
}
