/*
 * An ig.c_2 flow that can be rebuilt through fuse with a new context, capacity and side setting.
 */
package app.flow;

public interface ChannelFusable<T> extends ig.c_2<T> {
    ig.c_2<T> fuse(nf.f context, int capacity, hg.a_2 side);
}
