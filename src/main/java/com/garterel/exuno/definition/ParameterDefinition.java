package com.garterel.exuno.definition;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One connection info field. It is required until made optional, accepts any text, and is checked
 * by {@link ConnectionInfoDefinition#validate}. Subclasses narrow the accepted values.
 */
public class ParameterDefinition {

    /**
     * The kind of value a parameter holds.
     */
    public enum Type {
        STRING,
        ENUM,
        INTEGER,
        BOOLEAN
    }

    private final String name;
    private final String label;

    /**
     * Subclass constructors set their own type; this default is for plain text parameters.
     */
    protected Type type = Type.STRING;
    /**
     * Starts required; asOptional or asOptionalWithDefault turns it off once, and nothing turns it
     * back on.
     */
    protected boolean required = true;
    /**
     * Null unless the parameter was made optional with a default.
     */
    protected String defaultValue;

    /**
     * Null unless the value is a list of items separated by the delimiter.
     */
    private String delimiter;
    private boolean sensitive;
    private boolean hidden;
    private String description;
    /**
     * Keyed by the other parameter's name; every relevantIf value must match and no relevantIfNot
     * value may, or the parameter is not checked.
     */
    private final Map<String, String> relevantIf = new LinkedHashMap<>();
    private final Map<String, String> relevantIfNot = new LinkedHashMap<>();

    /**
     * @param name  The key of the value in the connection info
     * @param label The human readable label
     */
    public ParameterDefinition(String name, String label) {
        this.name = name;
        this.label = label;
    }

    /**
     * The value is a list of items separated by the delimiter.
     */
    public ParameterDefinition asList(String delimiter) {
        this.delimiter = delimiter;
        return this;
    }

    /**
     * The value is a secret, such as a password.
     */
    public ParameterDefinition asSensitive() {
        this.sensitive = true;
        return this;
    }

    public ParameterDefinition asHidden() {
        this.hidden = true;
        return this;
    }

    /**
     * Makes the parameter optional without a default.
     */
    public ParameterDefinition asOptional() {
        // Throws if already optional, so an earlier default is never silently dropped.
        assertRequired();
        this.required = false;
        return this;
    }

    /**
     * Makes the parameter optional; the default is the value used when the connection info has
     * none, also when other parameters' relevance depends on this one.
     */
    public ParameterDefinition asOptionalWithDefault(String defaultValue) {
        assertRequired();
        this.required = false;
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * The parameter is only relevant when the parameter named paramName has this value. A second
     * condition on the same parameter replaces the first.
     */
    public ParameterDefinition relevantIf(String paramName, String value) {
        relevantIf.put(paramName, value);
        return this;
    }

    /**
     * The parameter is only relevant when the parameter named paramName does not have this value.
     * A second condition on the same parameter replaces the first.
     */
    public ParameterDefinition relevantIfNot(String paramName, String value) {
        relevantIfNot.put(paramName, value);
        return this;
    }

    public ParameterDefinition withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Guards against making a parameter optional twice, which would replace its default.
     *
     * @throws IllegalStateException if the parameter is already optional
     */
    protected void assertRequired() {
        // Example: asOptionalWithDefault("8") followed by asOptional() throws here.
        if (!required) {
            throw new IllegalStateException("Parameter " + name + " is already optional");
        }
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Type getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Parameter name to the value it must have for this parameter to be relevant.
     */
    public Map<String, String> getRelevantIf() {
        return Collections.unmodifiableMap(relevantIf);
    }

    /**
     * Parameter name to the value it must not have for this parameter to be relevant.
     */
    public Map<String, String> getRelevantIfNot() {
        return Collections.unmodifiableMap(relevantIfNot);
    }

    /**
     * Checks a non-empty value. A plain parameter accepts any text; subclasses narrow it.
     *
     * @return the problem found, phrased to follow the parameter's label, or null if the value is valid
     */
    String checkValue(String value) {
        // Called only with non-empty text, and only for relevant parameters.
        return null;
    }
}
