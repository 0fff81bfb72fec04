/*
 * Rebuilds a camera use case after a session reset, choosing by mode. Mode 0 treats the use case
 * as an e_2 analysis, and any other mode treats it as an h_2 capture. Both paths first clear old
 * state: mode 0 releases surface o and calls l.d(), the capture path calls x. They rebuild only if
 * i(cameraId) holds, by building a config from the camera id, config and resolution, passing its
 * d() to w and calling k. The capture path snapshots its request queue before clearing and
 * re-offers those requests after rebuilding.
 */
package app.camera;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import concurrent.FutureAdapter;
import resources.ScaleCalculator;
import session.AnalysisConfig;
import session.CaptureConfig;
import session.DeferredSurface;
import session.SessionSetup;

public final class CaptureTask implements SessionSetup.ResetListener {
    public final int mode;
    public final androidx.camera.core.r_2 useCase;
    public final String cameraId;
    public final Object config;
    public final Size resolution;

    public CaptureTask(androidx.camera.core.r_2 useCase, String cameraId, Object config, Size resolution, int mode) {
        super();
        this.mode = mode;
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }

    @Override
    public final void reset() {
        switch (this.mode) {
            case 0: {
                androidx.camera.core.e_2 analysis = (androidx.camera.core.e_2) this.useCase;
                AnalysisConfig analysisConfig = (AnalysisConfig) this.config;
                ScaleCalculator.assertMainThread();
                DeferredSurface surface = analysis.o;
                // o is set to null after release, so a later reset never releases the same surface
                // twice.
                if (surface != null) {
                    surface.release();
                    analysis.o = null;
                }

                analysis.l.d();
                String cameraId = this.cameraId;
                if (analysis.i(cameraId)) {
                    analysis.w(analysis.x(cameraId, analysisConfig, this.resolution).d());
                    analysis.k();
                }

                return;
            }
            default: {
                androidx.camera.core.h_2 capture = (androidx.camera.core.h_2) this.useCase;
                String cameraId = this.cameraId;
                CaptureConfig captureConfig = (CaptureConfig) this.config;
                Size resolution = this.resolution;
                androidx.camera.core.h_2.h_3 requests = capture.C;
                List pending;
                if (requests != null) {
                    // Copying, clearing and detaching the in-flight request all happen under
                    // requests.h. No request can slip in between the snapshot and the clear.
                    synchronized (requests.h) {
                        ArrayList copy = new ArrayList<>(requests.a);
                        pending = copy;
                        requests.a.clear();
                        androidx.camera.core.h_2.g_2 current = requests.b;
                        requests.b = null;
                        // The in-flight request b is carried over at the front only if its future
                        // c exists and cancel(true) succeeds. For example, queued [r1, r2] with a
                        // cancelled in-flight r0 gives pending [r0, r1, r2]; if the cancel fails,
                        // r0 is not carried over.
                        if (current != null) {
                            FutureAdapter.PendingFuture future = requests.c;
                            if (future != null && future.cancel(true)) {
                                copy.add(0, current);
                            }
                        }
                    }
                } else {
                    // With no queue there is nothing to carry over.
                    pending = Collections.emptyList();
                }

                capture.x();
                if (capture.i(cameraId)) {
                    capture.w = capture.y(cameraId, captureConfig, resolution);
                    // Requests are re-offered only if C is non-null after the rebuild; otherwise
                    // the snapshot is not re-offered.
                    if (capture.C != null) {
                        for (androidx.camera.core.h_2.g_2 request : (List<androidx.camera.core.h_2.g_2>) pending) {
                            androidx.camera.core.h_2.h_3 queue = capture.C;
                            synchronized (queue.h) {
                                // Requests are re-offered one by one in snapshot order, each under
                                // queue.h. The log shows the in-flight count (0 or 1) and the
                                // queue size, for example [1, 3], before queue.c() runs.
                                queue.a.offer(request);
                                SymptomRepository.log("ImageCapture", String.format(Locale.US, "Send image capture request [current, pending] = [%d, %d]", Integer.valueOf(queue.b != null ? 1 : 0), Integer.valueOf(queue.a.size())));
                                queue.c();
                            }
                        }
                    }

                    capture.w(capture.w.d());
                    capture.k();
                }

                return;
            }
        }
    }

}
