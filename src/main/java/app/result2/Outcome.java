/*
 * Four possible results of an operation: success, cancellation, error or timeout.
 */
package app.result2;

public enum Outcome {
    SUCCESS,
    CANCELLED,
    ERROR,
    TIMEOUT
}
