/*
 * Holds a suspended DashboardService.getDashboard call so it can be picked up again. invokeSuspend
 * saves the resume value, flags resultLabel, and calls getDashboard on this$0 with this frame as
 * its continuation.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.DashboardService", f = "DashboardService.kt", l = {33, 34}, m = "getDashboard")
public final class GetDashboardContinuation extends SuspendContinuation {
    public Object result;
    // A resume sets only the top bit and keeps the lower bits, so a label of 1 becomes 0x80000001,
    // which is -2147483647.
    public int resultLabel;
    public final DashboardService this$0;

    public GetDashboardContinuation(DashboardService dashboardService, Continuation<? super GetDashboardContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dashboardService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.getDashboard(null, 0L, this);
    }
}
