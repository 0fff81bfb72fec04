/*
 * Captures a suspended MessageService.getMessages call. Each resume stores the value in result,
 * flags resultLabel, then calls getMessages on the held service with this frame as its
 * continuation.
 */
package app.monitor.api;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;

@SuspendMetadata(c = "com.brisatro.myzio.shared.http.MessageService", f = "MessageService.kt", l = {49, 50}, m = "getMessages")
public final class GetMessagesContinuation extends SuspendContinuation {
    public Object result;
    public int resultLabel;
    // Final and set once in the constructor, so every resume goes to the same MessageService.
    public final MessageService this$0;

    public GetMessagesContinuation(MessageService messageService, Continuation<? super GetMessagesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = messageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.this$0.getMessages(null, 0L, this);
    }
}
