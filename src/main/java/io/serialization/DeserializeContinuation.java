/*
 * Continuation holding the suspended state of a deserialize call: type info, channel, last result
 * and a state word.
 */
package io.serialization;

import app.codec.tagged.m_2;

import io.ktor.utils.io.n_2;

@pf.e_2(c = "io.ktor.serialization.ContentConverterKt", f = "ContentConverter.kt", l = {128}, m = "deserialize")
public final class DeserializeContinuation extends pf.c_2 {
    public cf.a_2 typeInfo;
    public Object result;
    public int state;
    public n_2 channel;

    public DeserializeContinuation(nf.d_2<? super DeserializeContinuation> continuation) {
        super((nf.d_2) continuation);
    }

    // Stores the resumed result and re-enters the suspended deserialize call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this call as a resumption, so m_2.y, given this
        // continuation, carries on from the saved fields.
        this.state |= Integer.MIN_VALUE;
        return m_2.y(null, null, null, null, this);
    }
}
