/*
 * A CancellationException that carries the collector whose flow was stopped early because no more
 * elements were needed.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient ig.d_2<?> collector;

    @Override
    public Throwable fillInStackTrace() {
        // Leaves the stack trace empty, so creating and throwing it skips capturing frames.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowAbortException(ig.d_2<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }
}
