/*
 * Holds a new ControlState and an unlocked flag; the constructor argument is not stored.
 */
package app.dispatch;

public final class CaptureHolder {
    public final ControlState state = new ControlState();
    public boolean locked = false;

    public CaptureHolder(CameraControl cameraControl) {}
}
