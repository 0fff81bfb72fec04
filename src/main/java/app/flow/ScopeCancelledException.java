/*
 * A stackless CancellationException for a cancelled child of the scoped flow. SafeCoroutine.S
 * accepts it before consulting N, and fillInStackTrace leaves the trace empty.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class ScopeCancelledException extends CancellationException {
    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public ScopeCancelledException() {
        super("Child of the scoped flow was cancelled");
    }
}
