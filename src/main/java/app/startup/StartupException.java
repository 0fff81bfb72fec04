/*
 * Unchecked exception that reports startup failures, with constructors for a message, nothing, or
 * a wrapped cause.
 */
package app.startup;

public class StartupException extends RuntimeException {
    public StartupException(String message) {
        super(message);
    }

    public StartupException() {
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }
}
