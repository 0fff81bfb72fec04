/*
 * Stores the paused state of a PatientService.deleteAccount call. The service is bound at
 * construction; invokeSuspend records the resumed value in result, sets the resume flag in
 * resultLabel, and hands this frame back to deleteAccount as its continuation, returning whatever
 * that call returns.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.PatientService", f = "PatientService.kt", l = {209, 210}, m = "deleteAccount")
public final class DeleteAccountContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    public final PatientService this$0;

    public DeleteAccountContinuation(PatientService patientService, Continuation<? super DeleteAccountContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = patientService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.deleteAccount(null, 0L, this);
    }
}
