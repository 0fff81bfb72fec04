/*
 * A jg.h_2 subclass that passes values through unchanged. i collects the stored upstream X
 * straight into the given collector, h exposes X, and g builds a new instance over the same X with
 * new settings.
 */
package app.flow;

import app.core.UnitObject;

public final class ChannelFlowTransform<T> extends jg.h_2<T, T> {
    public ChannelFlowTransform(int context, nf.f filter, hg.a_2 sideEffect, ig.c_2 channel) {
        super(context, filter, sideEffect, channel);
    }

    @Override
    public jg.f<T> g(nf.f context, int capacity, hg.a_2 sideEffect) {
        // Argument order matters here: capacity fills the constructor's int slot and context fills
        // its nf.f slot, whatever the parameter names say.
        return new ChannelFlowTransform<>(capacity, context, sideEffect, X);
    }

    @Override
    public ig.c_2<T> h() {
        return this.X;
    }

    // Collects the upstream flow directly into the given collector
    @Override
    public Object i(ig.d_2<? super T> collector, nf.d_2<? super UnitObject> completion) {
        Object result = this.X.a(collector, completion);
        // The suspension marker is returned as is; any other outcome is replaced by the unit
        // value.
        return result == of.a_2.COROUTINE_SUSPENDED ? result : UnitObject.INSTANCE;
    }
}
