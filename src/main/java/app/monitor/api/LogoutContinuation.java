/*
 * Holds the paused state of a SessionService.logout call so it can continue later. The service is
 * fixed when the frame is built; each resume stores the value in result, flags resultLabel, and
 * re-enters logout with this frame as its continuation, returning that call's result unchanged.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.SessionService", f = "SessionService.kt", l = {44, 45}, m = "logout")
public final class LogoutContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    public final SessionService this$0;

    public LogoutContinuation(SessionService sessionService, Continuation<? super LogoutContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = sessionService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.logout(null, 0L, this);
    }
}
