/*
 * Delivers one analysis image to a router on an executor thread, then settles the future handle
 * that tracks the delivery. If the analyzer's H0 is set, it wraps output with the tags and
 * timestamp read from image.j0(), a rotation and the matrix. It applies any crop, passes the
 * wrapper to the router and completes the handle with null. If H0 is clear, the handle fails with
 * a cancellation saying the analysis is detached, so callers waiting on it are not left pending.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.dispatch.ActionRouter;
import concurrent.FutureAdapter;
import errors.CancelledOperationException;
import session.ImageTags;

public final class AnalysisTask implements Runnable {
    public final androidx.camera.core.f analyzer;
    public final androidx.camera.core.j_2 image;
    public final Matrix matrix;
    public final androidx.camera.core.j_2 output;
    public final Rect cropRect;
    public final androidx.camera.core.e_2.a_2 router;
    public final FutureAdapter.Handle completer;

    public AnalysisTask(
        androidx.camera.core.f analyzer,
        androidx.camera.core.j_2 image,
        Matrix matrix,
        androidx.camera.core.j_2 output,
        Rect cropRect,
        androidx.camera.core.e_2.a_2 router,
        FutureAdapter.Handle completer
    ) {
        this.analyzer = analyzer;
        this.image = image;
        this.matrix = matrix;
        this.output = output;
        this.cropRect = cropRect;
        this.router = router;
        this.completer = completer;
    }

    @Override
    public final void run() {
        androidx.camera.core.f analyzer = this.analyzer;
        androidx.camera.core.j_2 image = this.image;
        Matrix matrix = this.matrix;
        androidx.camera.core.j_2 output = this.output;
        Rect cropRect = this.cropRect;
        androidx.camera.core.e_2.a_2 router = this.router;
        FutureAdapter.Handle completer = this.completer;

        if (analyzer.H0) {
            ImageTags tags = image.j0().a();
            long timestamp = image.j0().c();

            int rotationDegrees;
            // When Y is set the rotation is reported as 0. Otherwise the analyzer's s value is
            // used.
            if (analyzer.Y) {
                rotationDegrees = 0;
            } else {
                rotationDegrees = analyzer.s;
            }
            ImageMetadata metadata = new ImageMetadata(tags, timestamp, rotationDegrees, matrix);
            WrappedImage wrappedImage = new WrappedImage(output, null, metadata);
            // An empty crop rectangle is not applied, so the wrapper keeps its default crop.
            if (!cropRect.isEmpty()) {
                wrappedImage.setCropRect(cropRect);
            }

            ((ActionRouter) router).analyzeImage(wrappedImage);
            // The handle is completed only after analyzeImage returns, so anyone waiting on the
            // future knows the router has already received the image.
            completer.set(null);
        } else {
            completer.fail(new CancelledOperationException("ImageAnalysis is detached"));
        }
    }
}
