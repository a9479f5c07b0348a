package com.garterel.exuno.definition;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.result.ExUnoTestResult;

import java.util.Collection;

/**
 * Describes the tests a connection test runs and builds their results.
 */
public interface ITestConnectionResultDefinition {

    /**
     * @throws DefinitionNotFoundException if no test has this id
     */
    ExUnoTestResult toTestResult(String testId, boolean passed, String message) throws DefinitionNotFoundException;

    /**
     * A result without message.
     *
     * @throws DefinitionNotFoundException if no test has this id
     */
    ExUnoTestResult toTestResult(String testId, boolean passed) throws DefinitionNotFoundException;

    /**
     * The tests results can be built for; toTestResult takes their ids and throws for any other.
     */
    Collection<TestResultDefinition> getTestResultDefinitions();
}
