/*
 * Carries the suspended state of the default executeWithinCallContext helper on HttpClientEngine.
 * Unlike the service frames it has no owner reference; it exposes engine and requestData fields
 * instead, and invokeSuspend saves the value, flags resultLabel and re-enters the static helper
 * with this frame as continuation.
 */
package engine;

import continuations.SuspendContinuation;
import continuations.SuspendMetadata;
import coroutines.Continuation;
import request.RequestData;

@SuspendMetadata(c = "io.ktor.client.engine.HttpClientEngine$DefaultImpls", f = "HttpClientEngine.kt", l = {91, 100}, m = "executeWithinCallContext")
public final class ExecuteWithinCallContextContinuation extends SuspendContinuation {
    // Not set by the constructor, so it is null until assigned.
    public HttpClientEngine engine;
    public RequestData requestData;
    public Object result;
    public int resultLabel;

    public ExecuteWithinCallContextContinuation(Continuation<? super ExecuteWithinCallContextContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return HttpClientEngine.DefaultImpls.executeWithinCallContext(null, null, this);
    }
}
