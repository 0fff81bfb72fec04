/*
 * Runnable whose taskId picks one of two jobs and whose target is cast to the matching type. With
 * id 0 it sets a camera control's active flag to enabled, then either submits a deferred options
 * update or fails the waiting completer. Any other id loads a stored installation entry, processes
 * it according to its status, saves the result back, notifies listeners when the id changed and
 * reports the outcome through g or h. Reads and writes of the stored entry happen under both the
 * shared static lock d_2.m and a cross-process lock.
 */
package camera.impl;

import android.text.TextUtils;

import androidx.appcompat.widget.a1_2;

import f3.c0_2;

import ia.e_2;

import java.io.IOException;
import java.util.HashSet;

import app.network.auth.d_2;
import app.network.auth.f;

import app.dispatch.n_2;

import app.camera.i_2;

public final class BackgroundTask implements Runnable {

    public final int taskId;
    public final Object target;
    public final boolean enabled;

    public BackgroundTask(int taskId, Object target, boolean enabled) {
        this.taskId = taskId;
        this.target = target;
        this.enabled = enabled;
    }

    // Task 0 toggles a camera control's active state; any other id refreshes an installation entry.
    @Override
    public void run() {

        // Arrow cases do not fall through, so task 0 never reaches the default branch.
        switch (taskId) {
            case 0 -> {
                Camera2ControlController controller = (Camera2ControlController) target;

                // Nothing happens when the flag already matches, so repeated calls with the same
                // value do nothing.
                if (controller.active != enabled) {
                    controller.active = enabled;
                    if (controller.active) {
                        // A change made by updateOptions while inactive left pendingUpdate set; it
                        // is submitted now on the camera's executor and cleared so it runs once.
                        if (controller.pendingUpdate) {
                            n_2 camera = controller.camera;
                            camera.getClass();
                            camera.c.execute(new a1_2(camera, 1));
                            controller.pendingUpdate = false;
                        }
                    } else {
                        // On deactivation any waiting completer is failed and dropped, so its
                        // caller is not left waiting on options that will not be applied.
                        o3.b_2.a_2<Void> completer = controller.completer;
                        if (completer != null) {
                            completer.b(new i_2("The camera control has became inactive.", 0));
                            controller.completer = null;
                        }
                    }
                }
            }
            default -> {
                d_2 firebaseInstallations = (d_2) target;

                Object lockGenerator = d_2.m;
                firebaseInstallations.getClass();
                nb.a_2 registeredInstallationEntry;
                // The entry is read while holding both the in-process lock object and the
                // cross-process lock; the finally releases the latter even if the read throws.
                synchronized (lockGenerator) {
                    e_2 app = firebaseInstallations.a;
                    app.a();
                    c0_2 crossProcessLock = c0_2.a(app.a);
                    try {
                        registeredInstallationEntry = firebaseInstallations.c.c();
                    } finally {
                        if (crossProcessLock != null) {
                            crossProcessLock.b();
                        }
                    }
                }
                nb.a_2 prefsWithGeneratedId;
                try {
                    // Status 5 or 3 goes through f; any other status is refreshed through c only
                    // when enabled forces it or d approves, otherwise the task ends without saving
                    // anything.
                    if ((registeredInstallationEntry.f() == 5) || (registeredInstallationEntry.f() == 3)) {
                        prefsWithGeneratedId = firebaseInstallations.f(registeredInstallationEntry);
                    } else {
                        if (enabled || firebaseInstallations.d.a(registeredInstallationEntry)) {
                            prefsWithGeneratedId = firebaseInstallations.c(registeredInstallationEntry);
                        } else {
                            return;
                        }
                    }
                } catch (f e) {
                    firebaseInstallations.g(e);
                    return;
                }
                // The processed entry is saved under the same pair of locks used for the read.
                synchronized (lockGenerator) {
                    e_2 app = firebaseInstallations.a;
                    app.a();
                    c0_2 crossProcessLock = c0_2.a(app.a);
                    try {
                        firebaseInstallations.c.b(prefsWithGeneratedId);
                    } finally {
                        if (crossProcessLock != null) {
                            crossProcessLock.b();
                        }
                    }
                }
                synchronized (firebaseInstallations) {
                    // Listeners fire only when some are registered and field b differs between the
                    // old and new entries; TextUtils.equals treats two nulls as equal.
                    if (firebaseInstallations.k.size() != 0 && !TextUtils.equals(registeredInstallationEntry.b, prefsWithGeneratedId.b)) {
                        for (mb.a_2 listener : (HashSet<mb.a_2>) firebaseInstallations.k) {
                            listener.a();
                        }
                    }
                }
                // Status 4 caches the entry's b value in j under the instance monitor.
                if (prefsWithGeneratedId.f() == 4) {
                    String fid = prefsWithGeneratedId.b;
                    synchronized (firebaseInstallations) {
                        firebaseInstallations.j = fid;
                    }
                }
                // Status 5 after processing ends in a failure passed to g, and h is not called.
                if (prefsWithGeneratedId.f() == 5) {
                    firebaseInstallations.g(new f());
                    return;
                }
                // A c value of 1 or 2 reports an IOException through g; any other value hands the
                // entry to h.
                if ((prefsWithGeneratedId.c == 2) || (prefsWithGeneratedId.c == 1)) {
                    firebaseInstallations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    firebaseInstallations.h(prefsWithGeneratedId);
                }
            }
        }
    }
}
