/*
 * Runs one of two deferred actions chosen by kind. Kind 0 releases the MediaCodec target, but only
 * when flag is set and the codec is non-null. Every other kind passes flag and target on to
 * FloatingListenerButton.b.
 */
package app.camera;

import android.media.MediaCodec;

import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class ActionTask implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ActionTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaCodec codec = (MediaCodec) this.target;
                if (this.flag && codec != null) {
                    codec.release();
                }
                break;
            // Any kind other than 0 ends up here, so its target must be a FloatingListenerButton
            // or the cast throws ClassCastException.
            default:
                FloatingListenerButton.b(this.flag, (FloatingListenerButton) this.target);
        }
    }
}
