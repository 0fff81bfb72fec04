/*
 * Suspend lambda that decides whether deserialization has something to return: true when the
 * stored value is non-null or the channel's n() check holds.
 */
package io.serialization;

import f1.v_2;

import io.ktor.utils.io.n_2;

import pf.i_2;

import util.functions.Function2;

@pf.e_2(c = "io.ktor.serialization.ContentConverterKt$deserialize$result$2", f = "ContentConverter.kt", l = {}, m = "invokeSuspend")
public final class DeserializeResultLambda extends i_2 implements Function2 {
    public Object value;
    public final n_2 channel;

    public DeserializeResultLambda(n_2 channel, nf.d_2<? super DeserializeResultLambda> continuation) {
        super(2, (nf.d_2) continuation);
        this.channel = channel;
    }

    @Override
    public final nf.d_2<jf.n_2> create(Object obj, nf.d_2<?> continuation) {
        DeserializeResultLambda lambda = new DeserializeResultLambda(this.channel, (nf.d_2) continuation);
        lambda.value = obj;
        return (nf.d_2<jf.n_2>) (nf.d_2) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a new instance and runs it at once with the unit value as its resume
        // input.
        return ((DeserializeResultLambda) (Object) create(obj, (nf.d_2<?>) continuation)).invokeSuspend(jf.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v_2.O(obj);
        // Example: value null and n() false gives false; any non-null value gives true without
        // calling n().
        return this.value != null || this.channel.n();
    }
}
