/*
 * Wraps an ImageReader as an ImageSource. Every reader call is guarded by one lock, so closing,
 * swapping listeners and reading images never interleave. Acquired Images come back wrapped in
 * androidx.camera.core.a_2. Both acquire methods treat the reader's "ImageReaderContext is not
 * initialized" RuntimeException as no image and return null, while any other runtime error
 * propagates. The listenerActive flag is shared with ImageAvailableForwarder, which checks it
 * under the same lock.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

import session.ImageSource;
import app.ui.MainHandler;

public class ImageReaderWrapper implements ImageSource {
    public final ImageReader imageReader;
    public final Object lock = new Object();
    /**
     * True before any setListener and after clearListener, and false while a listener is set. The
     * forwarder only passes callbacks on while it is false.
     */
    public boolean listenerActive = true;

    public ImageReaderWrapper(ImageReader imageReader) {
        super();
        this.imageReader = imageReader;
    }

    @Override
    public androidx.camera.core.j_2 acquireLatestImage() {
        Image image;
        synchronized (this.lock) {

            image = null;

            try {
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // Only this exact message is swallowed. The match is on message text, so the same
                // failure reported with different wording would be rethrown.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }

            // Null covers both an empty reader and the swallowed error above, so callers must
            // handle null.
            if (image == null) {
                return null;
            } else {
                return new androidx.camera.core.a_2(image);
            }

        }


    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }

    }

    @Override
    public final void clearListener() {
        synchronized (this.lock) {
            this.listenerActive = true;
            // Passing a null listener and handler detaches the forwarder from the reader.
            this.imageReader.setOnImageAvailableListener(null, null);

        }
    }

    @Override
    public final void setListener(ImageSource.Listener listener, Executor executor) {

        synchronized (this.lock) {

            // The flag is cleared before the forwarder is registered, both under the lock, so the
            // forwarder's first callback already sees false.
            this.listenerActive = false;
            ImageAvailableForwarder imageAvailableForwarder = new ImageAvailableForwarder(this, executor, listener);
            // Reader callbacks arrive on the MainHandler handler; the forwarder then re-dispatches
            // them to the given executor.
            this.imageReader.setOnImageAvailableListener(imageAvailableForwarder, MainHandler.getHandler());

        }



    }

    @Override
    public final int getFormat() {

        synchronized (this.lock) {
            return this.imageReader.getImageFormat();
        }

    }

    @Override
    public final int getHeight() {

        synchronized (this.lock) {
            return this.imageReader.getHeight();
        }

    }

    @Override
    public androidx.camera.core.j_2 acquireNextImage() {
        Image image;

        synchronized (this.lock) {

            image = null;

            try {
                // Unlike acquireLatestImage, this takes the oldest queued image instead of
                // discarding older ones.
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }

            if (image == null) {
                return null;
            } else {
                return new androidx.camera.core.a_2(image);
            }

        }


    }

    @Override
    public final int getMaxImages() {
        synchronized (this.lock) {
            return this.imageReader.getMaxImages();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (this.lock) {
            return this.imageReader.getSurface();
        }

    }

    @Override
    public final int getWidth() {
        synchronized (this.lock) {
            return this.imageReader.getWidth();
        }

    }
}
