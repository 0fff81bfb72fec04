/*
 * Adapts a hg.r_2 channel into an ig.d_2 collector. h forwards each value to the channel's E and
 * passes the suspension marker up unchanged, so the caller suspends; any other result becomes the
 * unit value.
 */
package app.flow;

import app.core.UnitObject;

public final class ChannelCollector<T> implements ig.d_2<T> {
    public final hg.r_2<T> channel;

    @Override
    public Object h(T value, nf.d_2<? super UnitObject> completion) {
        Object result = this.channel.E(value, completion);
        return result == of.a_2.COROUTINE_SUSPENDED ? result : UnitObject.INSTANCE;
    }

    public ChannelCollector(hg.r_2<? super T> channel) {
        this.channel = (hg.r_2<T>) channel;
    }
}
