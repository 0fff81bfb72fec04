/*
 * Captures a suspended HistoryService.getHistory call for later resumption. On resume,
 * invokeSuspend keeps the value, flags resultLabel and re-enters getHistory on the stored service,
 * giving this frame as the continuation.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.HistoryService", f = "HistoryService.kt", l = {33, 34}, m = "getHistory")
public final class GetHistoryContinuation extends SuspendContinuation {
    // Replaced on every resume with the value passed to invokeSuspend.
    public Object result;
    public int resultLabel;
    public final HistoryService this$0;

    public GetHistoryContinuation(HistoryService historyService, Continuation<? super GetHistoryContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = historyService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.getHistory(null, 0L, this);
    }
}
