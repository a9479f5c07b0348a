package com.garterel.exuno.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of the tests of a connection test or validation, in the order they were added.
 * It has failed once a critical result has failed.
 */
public class ExUnoTestConnectionResult implements ITestConnectionResult {

    private final List<ExUnoTestResult> results = new ArrayList<>();
    /**
     * Starts false, so a result with no tests has not failed; once set it is never cleared.
     */
    private boolean failed;

    /**
     * Adds a result whose failure fails the whole.
     */
    public void addCriticalResult(ExUnoTestResult result) {
        results.add(result);
        if (!result.isPassed()) {
            failed = true;
        }
    }

    @Override
    public boolean failed() {
        return failed;
    }

    @Override
    public List<ExUnoTestResult> getResults() {
        // A copy, in the order added; changing it does not change this result.
        return new ArrayList<>(results);
    }
}
