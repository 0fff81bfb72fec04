/*
 * A deferred surface built with 34 and the given size, whose surface future is the request's e
 * field. The surface is available only once that request completes e.
 */
package app.camera;

import android.util.Size;
import android.view.Surface;

import async.PendingResult;
import session.DeferredSurface;

public final class SurfaceRequest extends DeferredSurface {

    public final androidx.camera.core.q_2 request;

    public SurfaceRequest(androidx.camera.core.q_2 request, Size size) {
        super(34, size);

        this.request = request;

    }

    @Override
    public final PendingResult<Surface> surfaceFuture() {

        return this.request.e;
    }
}
