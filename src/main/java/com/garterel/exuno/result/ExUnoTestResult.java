package com.garterel.exuno.result;

/**
 * The outcome of one test of a connection test or validation.
 */
public class ExUnoTestResult {

    private final String testId;
    private final String label;
    /**
     * Only this flag decides whether ExUnoTestConnectionResult counts the result as failed; the
     * message plays no part.
     */
    private final boolean passed;
    private final String message;

    public ExUnoTestResult(String testId, String label, boolean passed, String message) {
        this.testId = testId;
        this.label = label;
        this.passed = passed;
        this.message = message;
    }

    /**
     * A failed result whose message is the exception's message.
     */
    public ExUnoTestResult(String testId, String label, Throwable exception) {
        // The exception must not be null, but its message may be, leaving this result with a null
        // message.
        this(testId, label, false, exception.getMessage());
    }

    public String getTestId() {
        return testId;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPassed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }
}
