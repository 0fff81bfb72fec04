/*
 * Forwards ImageReader availability callbacks to an ImageSource listener through a chosen
 * executor. A callback is forwarded only while the wrapper's listenerActive flag is false, which
 * setListener sets and clearListener undoes.
 */
package app.camera;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import session.ImageSource;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ImageReaderWrapper wrapper;
    public final Executor executor;
    public final ImageSource.Listener listener;

    public ImageAvailableForwarder(ImageReaderWrapper wrapper, Executor executor, ImageSource.Listener listener) {
        super();
        this.wrapper = wrapper;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        ImageReaderWrapper wrapper = this.wrapper;
        Executor executor = this.executor;
        ImageSource.Listener listener = this.listener;
        synchronized (wrapper.lock) {
            // The flag is read under the same lock clearListener takes, so callbacks arriving
            // after clearListener finishes are never queued.
            if (!wrapper.listenerActive) {
                executor.execute(new androidx.biometric.i_2(5, wrapper, listener));
            }
        }
    }
}
