/*
 * Keeps test definitions keyed by test id, filled through the chaining with method, and turns a
 * test id and an outcome into an ExUnoTestResult whose label comes from the matching definition.
 * Looking up an id that was never added throws, so every test must be registered before its
 * results are built.
 */
package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.result.ExUnoTestResult;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tests of a connection test, unique by id, in the order they were added.
 */
public class TestConnectionResultDefinition implements ITestConnectionResultDefinition {
    private final Map<String, TestResultDefinition> testResultDefinitions = new LinkedHashMap<>();

    /**
     * @throws DuplicateEntryException if a test with the same id is already defined
     */
    public TestConnectionResultDefinition with(TestResultDefinition testResultDefinition) {
        // The check comes before put so that a second definition for the same id cannot silently
        // replace the first. The earlier definition stays in place when this throws.
        if (testResultDefinitions.containsKey(testResultDefinition.getTestId())) {
            throw new DuplicateEntryException("Test " + testResultDefinition.getTestId() + " is already defined");
        }
        testResultDefinitions.put(testResultDefinition.getTestId(), testResultDefinition);
        return this;
    }

    @Override
    public ExUnoTestResult toTestResult(String testId, boolean passed, String message) throws DefinitionNotFoundException {
        TestResultDefinition testResultDefinition = testResultDefinitions.get(testId);
        if (testResultDefinition == null) {
            throw new DefinitionNotFoundException("Test " + testId + " is not defined");
        }
        // Only the label is read from the definition. The id passed in is reused as is.
        return new ExUnoTestResult(testId, testResultDefinition.getLabel(), passed, message);
    }

    /**
     * Delegates with a null message.
     */
    @Override
    public ExUnoTestResult toTestResult(String testId, boolean passed) throws DefinitionNotFoundException {
        return toTestResult(testId, passed, null);
    }

    @Override
    public Collection<TestResultDefinition> getTestResultDefinitions() {
        return Collections.unmodifiableCollection(testResultDefinitions.values());
    }
}
