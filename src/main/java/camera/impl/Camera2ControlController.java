/*
 * Keeps camera control options and the completer waiting on them, and submits updates to the
 * camera's executor only while active. updateOptions installs a completer and marks an update
 * pending; BackgroundTask task 0 flips active and then flushes or fails that work. build tags the
 * options with the completer's hash under lock.
 */
package camera.impl;

import androidx.appcompat.widget.a1_2;

import b0.g_2;

import java.util.concurrent.Executor;

import app.dispatch.f2_2;
import app.dispatch.n_2;

import app.camera.i_2;

import z.c1_2;

public final class Camera2ControlController {

    public final n_2 camera;

    public final Executor executor;

    public boolean active = false;

    /**
     * Set by updateOptions and cleared once the update has been submitted to the camera executor.
     */
    public boolean pendingUpdate = false;

    public final Object lock = new Object();

    public q.a_2.a_3 optionsBuilder = new q.a_2.a_3();

    public o3.b_2.a_2<Void> completer;

    public Camera2ControlController(n_2 camera, g_2 executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public final f2_2 resetCallback = new f2_2(this, 1);

    public q.a_2 build() {
        synchronized (lock) {
            o3.b_2.a_2<Void> completer = this.completer;
            if (completer != null) {
                // The completer's hashCode is stored under key q.a_2.F, so the built options carry
                // a marker of the request waiting on them.
                optionsBuilder.a.F(q.a_2.F, completer.hashCode());
            }
            return new q.a_2(c1_2.C(optionsBuilder.a));
        }
    }

    // Replaces the pending completer; the previous one is failed once the new options are set.
    public void updateOptions(o3.b_2.a_2<Void> updateCompleter) {
        o3.b_2.a_2<Void> oldCompleter = completer;
        completer = updateCompleter;
        pendingUpdate = true;

        // While active the update goes straight to the executor and the flag is cleared; while
        // inactive it stays set for BackgroundTask to flush on activation.
        if (active) {
            n_2 camera = this.camera;
            camera.getClass();
            camera.c.execute(new a1_2(camera, 1));
            pendingUpdate = false;
        }

        if (oldCompleter != null) {
            oldCompleter.b(new i_2("Camera2CameraControl was updated with new options.", 0));
        }
    }
}
