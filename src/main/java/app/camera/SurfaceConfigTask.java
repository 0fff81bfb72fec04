/*
 * A reset listener that rebuilds a use case for its stored camera. If i(cameraId) holds, it calls
 * z with the stored resolution and camera id, then k; otherwise it does nothing.
 */
package app.camera;

import android.util.Size;

import session.SessionSetup;

public final class SurfaceConfigTask implements SessionSetup.ResetListener {
    public final androidx.camera.core.s_2 useCase;
    public final String cameraId;
    public final Size resolution;

    public SurfaceConfigTask(androidx.camera.core.s_2 useCase, String cameraId, Size resolution) {
        super();
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.resolution = resolution;
    }

    @Override
    public final void reset() {
        androidx.camera.core.s_2 useCase = this.useCase;
        String cameraId = this.cameraId;
        if (useCase.i(cameraId)) {
            useCase.z(this.resolution, cameraId);
            useCase.k();
        }
    }

}
