/*
 * Process-wide executor that posts runnables to the main Looper through a handler created on first
 * use. getInstance builds the single instance with double-checked locking. runOnMainThread creates
 * the handler under holder.lock the first time, then posts each runnable, so work from any caller
 * is queued for the main thread.
 */
package app.threading;

import app.codec.tagged.AbstractTaggedCodec;

import android.os.Looper;

public final class MainThreadExecutor extends AbstractTaggedCodec {

    public static volatile MainThreadExecutor instance;

    public final HandlerHolder holder = new HandlerHolder();

    /**
     * Locks on the class object, which is separate from holder.lock that guards creation of the
     * handler.
     */
    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
            }
        }

        return instance;
    }

    public final void runOnMainThread(Runnable runnable) {
        HandlerHolder holder = this.holder;
        // Lazily create the main-thread handler once
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerHolder.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(runnable);
    }
}
