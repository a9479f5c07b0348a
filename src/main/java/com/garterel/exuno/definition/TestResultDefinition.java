package com.garterel.exuno.definition;

/**
 * One test of a connection test, identified by its id.
 */
public class TestResultDefinition {
    private final String testId;
    private final String label;

    /**
     * The id is the key under which tests are stored and looked up.
     */
    public TestResultDefinition(String testId, String label) {
        this.testId = testId;
        this.label = label;
    }

    public String getTestId() {
        return testId;
    }

    public String getLabel() {
        return label;
    }
}
