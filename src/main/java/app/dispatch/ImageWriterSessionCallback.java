/*
 * A session state callback. Once a capture session is configured with an input surface, it creates
 * an ImageWriter on that surface holding at most one image and stores it on the owning ZslControl
 * for reprocessing.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriterSessionCallback extends CameraCaptureSession.StateCallback {

    public final ZslControl owner;

    public ImageWriterSessionCallback(ZslControl owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Surface inputSurface = session.getInputSurface();
        // Sessions without an input surface leave the owner's writer unchanged.
        if (inputSurface != null) {
            ImageWriter newInstance = ImageWriter.newInstance(inputSurface, 1);
            owner.imageWriter = newInstance;
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }

}
