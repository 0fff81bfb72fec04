/*
 * Coroutine body for PushMessagingService that posts MessageEvent.updated to the service's message
 * feature. A caller runs it through invoke, which calls create and then invokeSuspend. create
 * builds a fresh copy bound to the same service and stores the coroutine scope. invokeSuspend
 * reads that scope and posts the event. It has no suspension point, so it finishes in one step and
 * returns Unit.
 */
package app.navigation;

import app.support.MapBuilder;

import com.brisatro.myzio.android.PushMessagingService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import message.MessageEvent;
import message.MessageFeature;

@DebugMetadata(c = "com.brisatro.myzio.android.PushMessagingService$updateMessages$1", f = "PushMessagingService.kt", l = {}, m = "invokeSuspend")
public final class UpdateMessagesContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final PushMessagingService service;

    // The arity 2 given to SuspendLambda matches the two arguments invoke accepts: the scope and
    // the completion continuation.
    public UpdateMessagesContinuation(PushMessagingService service, Continuation<? super UpdateMessagesContinuation> completion) {
        super(2, (Continuation) completion);
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        UpdateMessagesContinuation continuation = new UpdateMessagesContinuation(service, (Continuation<? super UpdateMessagesContinuation>) completion);
        // invokeSuspend reads this field, so an instance that never went through create carries a
        // null scope into the post call.
        continuation.scope = scope;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on a new copy from create rather than on this object, so the scope stored
        // on one run does not leak into another.
        return ((UpdateMessagesContinuation) (Object) create(scope, (Continuation<? super UpdateMessagesContinuation>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is handed to MapBuilder.throwOnFailure before any work is done.
        MapBuilder.throwOnFailure(result);
        CoroutineScope messageDaemon = (CoroutineScope) scope;
        // The repository is read from the service at run time, not captured when the lambda is
        // built.
        MessageFeature notificationRepository = (MessageFeature) service.notificationRepository.getValue();
        notificationRepository.post(MessageEvent.updated, messageDaemon);
        return Unit.INSTANCE;
    }
}
