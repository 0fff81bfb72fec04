/*
 * Holds suspend state for a serialize call on owner. invokeSuspend stores the resumed value in
 * result and sets the sign bit of flags. It then calls owner.serialize again, with a null value
 * argument and this object as the continuation.
 */
package app.serialization;

import continuation.Resumable;
import coroutines.SuspendStep;

@pf.e_2(
    f = "KotlinxSerializationBase.kt",
    l = {23, 36},
    m = "serialize$ktor_serialization_kotlinx",
    c = "io.ktor.serialization.kotlinx.KotlinxSerializationBase"
)
public final class SerializeContinuation extends SuspendStep {

    public SerializationBase base;
    public int flags;
    public Object result;
    public SerializedContent sink;

    public final SerializationBase<Object> owner;

    public SerializeContinuation(SerializationBase<Object> owner, Resumable<? super SerializeContinuation> continuation) {
        super((Resumable) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.flags |= Integer.MIN_VALUE;
        return owner.serialize(null, this);
    }
}
