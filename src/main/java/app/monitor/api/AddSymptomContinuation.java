/*
 * Keeps the suspended state of a SymptomService.addSymptom call so it can be resumed later. Each
 * resume goes through invokeSuspend, which saves the incoming value, flags resultLabel and calls
 * addSymptom again on the stored service with this frame as its continuation.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.SymptomService", f = "SymptomService.kt", l = {109, 110}, m = "addSymptom")
public final class AddSymptomContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    public final SymptomService this$0;

    public AddSymptomContinuation(SymptomService symptomService, Continuation<? super AddSymptomContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = symptomService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.addSymptom(0L, null, null, this);
    }
}
