/*
 * Waits for a capture result that reports an expected autofocus mode after a session update marked
 * by a timestamp, then resolves the owner's pending afModeCompleter.
 */
package app.dispatch;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class AfModeResultMatcher implements CameraControl.CaptureResultListener {
    public final FocusControl owner;

    public final int afMode;
    public final long timestampNs;

    public AfModeResultMatcher(FocusControl owner, int expectAfMode, long timestampNs) {
        this.owner = owner;
        this.afMode = expectAfMode;
        this.timestampNs = timestampNs;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult captureResult) {
        FocusControl photoProcessor = this.owner;
        photoProcessor.getClass();
        // Two conditions must both hold: the result's AF mode equals afMode, and
        // CameraControl.isSessionUpdated accepts the result for timestampNs.
        if (captureResult.get(CaptureResult.CONTROL_AF_MODE)
                == this.afMode && CameraControl.isSessionUpdated(captureResult,
                this.timestampNs)) {

            futures.CallbackFutures.Completer<Void> completer = photoProcessor.afModeCompleter;
            if (completer != null) {
                completer.set(null);
                // Clearing the field makes later matches skip completion, so this path sets the
                // completer at most once.
                photoProcessor.afModeCompleter = null;
            }
            return true;
        }
        return false;
    }

}
