/*
 * An analysis step that pulls images one at a time with acquireNextImage. In f it attaches a
 * callback to the future from c(image), on the executor from androidx.collection.i_2.l(). The
 * image is closed only when that future fails; d and onSuccess do nothing.
 */
package app.camera;

import futures.FutureCallbacks;
import futures.ResultCallback;
import session.ImageSource;

public final class ImageAnalysisUseCase extends androidx.camera.core.f {
    @Override
    public final androidx.camera.core.j_2 a(ImageSource source) {
        return source.acquireNextImage();
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f(androidx.camera.core.j_2 image) {
        FutureCallbacks.attach(this.c(image), new ImageCloseCallback(image), androidx.collection.i_2.l());
    }

    public static final class ImageCloseCallback implements ResultCallback {
        public final androidx.camera.core.j_2 image;

        public ImageCloseCallback(androidx.camera.core.j_2 image) {
            this.image = image;
        }

        @Override
        public final void onFailure(Throwable error) {
            // On failure the image is closed here, since nothing downstream will take it.
            this.image.close();
        }

        @Override
        public final void onSuccess(Object result) {
        }
    }
}
