package com.garterel.exuno.result;

import java.util.List;

/**
 * Outcome of testing or validating a connection: the results of the single tests.
 */
public interface ITestConnectionResult {

    /**
     * @return true when a critical test failed
     */
    boolean failed();

    /**
     * ExUnoTestConnectionResult returns a copy, in the order the results were added.
     */
    List<ExUnoTestResult> getResults();
}
