/*
 * Holds the paused state of a ProfileService.getProfile call. On resume, invokeSuspend saves the
 * value in result, sets the flag bit in resultLabel and calls getProfile again on the held service
 * with this frame as the continuation.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.ProfileService", f = "ProfileService.kt", l = {77, 78}, m = "getProfile")
public final class GetProfileContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    public final ProfileService this$0;

    // The parent continuation is handed to the superclass constructor; only the service is kept
    // here.
    public GetProfileContinuation(ProfileService profileService, Continuation<? super GetProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.getProfile(null, 0L, this);
    }
}
