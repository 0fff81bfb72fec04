/*
 * Keeps a suspended MonitorService.getMonitors call resumable. invokeSuspend records the resumed
 * value, flags resultLabel and re-enters getMonitors on this$0, passing this frame as the
 * continuation.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.MonitorService", f = "MonitorService.kt", l = {35, 36}, m = "getMonitors")
public final class GetMonitorsContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    public final MonitorService this$0;

    public GetMonitorsContinuation(MonitorService monitorService, Continuation<? super GetMonitorsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = monitorService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        // The returned object is passed straight back to the caller of invokeSuspend.
        return this.this$0.getMonitors(null, 0L, this);
    }
}
