/*
 * Frame for resuming a suspended SymptomService.editSymptom call. It keeps the owning service in
 * this$0; on resume, invokeSuspend stores the value in result, marks resultLabel, and re-enters
 * editSymptom with this frame as continuation, passing that call's return value straight back.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.SymptomService", f = "SymptomService.kt", l = {109, 110}, m = "editSymptom")
public final class EditSymptomContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    public final SymptomService this$0;

    public EditSymptomContinuation(SymptomService symptomService, Continuation<? super EditSymptomContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = symptomService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.editSymptom(0L, null, null, this);
    }
}
