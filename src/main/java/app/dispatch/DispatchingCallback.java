/*
 * A single adapter that implements many callback interfaces: kind chooses the branch, and target
 * is cast to whatever type that branch needs. The methods with one implementation here ignore
 * kind, while accept, apply, attachCompleter and onImageAvailable switch on it. The constructor
 * does not check the pairing, so a kind and target that don't match fail with ClassCastException
 * when the callback fires.
 */
package app.dispatch;

import android.animation.Animator;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pendo.io.actions.GuidesManager;
import sdk.pendo.io.actions.VisualAnimationManager;
import sdk.pendo.io.actions.VisualGuideBase;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

public final class DispatchingCallback implements
        futures.CallbackFutures.Resolver,
        androidx.camera.core.h_2.h_3.b_2,
        androidx.camera.core.m_2.e_2,
        function.Mapper,
        sync.SyncGuard.CriticalSection,
        store.EventStore.Operation,
        androidx.core.view.accessibility.o_2,
        inject.LazyValue.Handler,
        tasks.TaskContinuation,
        tasks.CompletionListener,
        sdk.pendo.io.r5.e_2,
        sdk.pendo.io.p7.c_2.c_3,
        sdk.pendo.io.r5.h_2,
        sdk.pendo.io.r5.a_2,
        cameraimpl.ImageSource.Listener {

    public final int kind;
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Animator signature) {
        VisualAnimationManager.e((VisualAnimationManager) target, signature);
    }

    @Override
    public boolean a(View receiver) {
        // Delegates to the drag handle view's c(); the View argument is not used.
        return ((BottomSheetDragHandleView) target).c();
    }

    @Override
    public void accept(Object value) throws JSONException {
        // Kinds 12, 14, 15 and 17 route the value to their own guide handlers; every other kind
        // falls through to the default handler with the value cast to String.
        switch (kind) {
            case 12:
                GuidesManager.e((GuideModel) target, (GuideStatus) value);
                return;
            case 14:
                VisualGuideBase.i((VisualGuideBase) target, (Boolean) value);
                return;
            case 15:
                sdk.pendo.io.f8.b_2.c((sdk.pendo.io.f8.b_2) target, (Boolean) value);
                return;
            case 17:
                sdk.pendo.io.h9.d_2.h((Activity) target, value);
                return;
            default:
                sdk.pendo.io.s8.a_2.f.a((sdk.pendo.io.s8.a_2.f) target, (String) value);
                return;
        }
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            // Kind 4 ignores the Surface argument and returns the reader's stored surfaceResult.
            case 4: {
                camera.SafeImageReader imageReader = (camera.SafeImageReader) target;
                Surface surface = (Surface) arg;
                return imageReader.surfaceResult;
            }
            case 7: {
                store.EventStore eventStore = (store.EventStore) target;
                SQLiteDatabase db = (SQLiteDatabase) arg;
                transport.Encoding encoding = store.EventStore.ENCODING;
                eventStore.getClass();
                // The dropped-event table is cleared first, then last_metrics_upload_ms is set to
                // the store clock's current time; the operation returns null.
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                return null;
            }
            default:
                return sdk.pendo.io.f8.f.j((sdk.pendo.io.f8.f) target, (JSONObject) arg);
        }
    }

    @Override
    public String attachCompleter(futures.CallbackFutures.Completer completer) {
        // Stores the completer on the target so the waiter can resolve it later, and returns a tag
        // that names the operation for debugging.
        switch (kind) {
            case 0:
                ((CapturePipeline.ResultWaiter) target).completer = completer;
                return "waitFor3AResult";
            default:
                camera2.RepeatingRequestWaiter holder = (camera2.RepeatingRequestWaiter) target;
                holder.completer = completer;
                return "WaitForRepeatingRequestStart[" + holder + "]";
        }
    }

    @Override
    public void onImageAvailable(cameraimpl.ImageSource image) {
        switch (kind) {
            case 0: {
                ZslControl zslControl = (ZslControl) target;
                zslControl.getClass();
                try {
                    // An IllegalStateException from acquiring is caught below and only logged, so
                    // a failed frame is dropped without stopping later callbacks.
                    androidx.camera.core.j_2 acquireLatestImage = image.acquireImage();
                    if (acquireLatestImage != null) {
                        zsl.ImageRingBuffer ringBuffer = zslControl.ringBuffer;
                        ringBuffer.getClass();
                        // A capture result is taken from the image metadata only when that
                        // metadata is a ResultImageInfo.
                        camera.ImageMetadata imageInfo = acquireLatestImage.j0();
                        cameraimpl.CaptureResultData captureResultImpl = null;
                        if (imageInfo instanceof capture.ResultImageInfo) {
                            captureResultImpl = ((capture.ResultImageInfo) imageInfo).captureResult;
                        }
                        cameraimpl.AfState afState = captureResultImpl.getAfState();
                        // A frame is kept for zero-shutter-lag reuse only when AF is locked or
                        // passively focused, AE is converged and AWB is converged. For example,
                        // PASSIVE_FOCUSED with AE not converged gives false, and the image is
                        // closed.
                        boolean withinFocusAreas = (afState
                                == cameraimpl.AfState.LOCKED_FOCUSED)
                                || (afState
                                == cameraimpl.AfState.PASSIVE_FOCUSED);
                        boolean withinMeteringAreas = withinFocusAreas
                                && (captureResultImpl.getAeState()
                                == cameraimpl.AeState.CONVERGED);
                        boolean withinMeteringAreas2 = withinMeteringAreas
                                && (captureResultImpl.getAwbState()
                                == cameraimpl.AwbState.CONVERGED);
                        if (withinFocusAreas && withinMeteringAreas && withinMeteringAreas2) {
                            ringBuffer.enqueue(acquireLatestImage);
                        } else {
                            ringBuffer.listener.getClass();
                            // Rejected images are closed at once so their buffer goes back to the
                            // reader.
                            acquireLatestImage.close();
                        }
                    }
                } catch (IllegalStateException e) {
                    camera.CameraLog.error("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                return;
            }
            case 1: {
                futures.CallbackFutures.Completer completer = (futures.CallbackFutures.Completer) target;
                androidx.camera.core.h_2.f defaults = androidx.camera.core.h_2.D;
                try {
                    androidx.camera.core.j_2 acquireNextImage = image.acquireImage();
                    if (acquireNextImage != null) {
                        // set returns false when the completer was already resolved or cancelled;
                        // the image is then closed so nothing keeps holding it.
                        if (!completer.set(acquireNextImage)) {
                            acquireNextImage.close();
                        }
                    } else {
                        // A null image fails the future instead of leaving it pending.
                        completer.setException(new IllegalStateException("Unable to acquire image"));
                    }
                } catch (IllegalStateException e) {
                    completer.setException(e);
                }
                return;
            }
            default: {
                camera.SafeImageReader imageReader = (camera.SafeImageReader) target;
                // Image handling runs while holding the reader's lock object.
                synchronized (imageReader.lock) {
                    imageReader.handleImage(image);
                    return;
                }
            }
        }
    }

    @Override
    public void handle(inject.ValueSource connector) {
        breadcrumbs.AnalyticsProxy proxy = (breadcrumbs.AnalyticsProxy) target;
        proxy.getClass();

        logging.CrashLog logger = logging.CrashLog.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        analytics.AnalyticsConnection analyticsConnector = (analytics.AnalyticsConnection) connector.get();
        // This call is passed to the TimedEventLogger created on success, with milliseconds as its
        // time unit.
        camera2.TaggedCall callable = new camera2.TaggedCall(analyticsConnector, 8);
        breadcrumbs.AnalyticsReceiver listener = new breadcrumbs.AnalyticsReceiver();

        // Registration is tried under the "clx" origin first and falls back to "crash". A null
        // handle from both means, per the warning below, that a listener is already registered.
        analytics.ListenerHandle registration = analyticsConnector.register("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsConnector.register("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.");
            cameraimpl.HandlerRegistry crashAnalyticsListener = new cameraimpl.HandlerRegistry();
            eventlog.TimedEventLogger crashlyticsAnalyticsDeferredProxy = new eventlog.TimedEventLogger(callable, TimeUnit.MILLISECONDS);

            // Under the proxy's monitor, pending breadcrumb handlers are copied into the new
            // registry, and the registry and event logger are published to both listener and proxy
            // in one block. Code that locks the proxy therefore sees either the old setup or the
            // complete new one.
            synchronized (proxy) {
                for (handlers.BreadcrumbHandler handler : (ArrayList<handlers.BreadcrumbHandler>) proxy.pendingHandlers) {
                    crashAnalyticsListener.register(handler);
                }
                listener.handlerRegistry = crashAnalyticsListener;
                listener.eventLogger = crashlyticsAnalyticsDeferredProxy;
                proxy.handlerRegistry = crashAnalyticsListener;
                proxy.eventLogger = crashlyticsAnalyticsDeferredProxy;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public Object then(tasks.PendingTask task) {
        tasks.TaskSource source = (tasks.TaskSource) target;
        ExecutorService executor = common.TaskUtils.EXECUTOR;
        // Mirrors the task onto the source: success passes the result, failure passes the
        // exception, and a failed task with no exception leaves the source unset.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        return null;
    }

    @Override
    public Object execute() {
        scheduler.WorkInitializer initializer = (scheduler.WorkInitializer) target;
        // Every stored delivery context is rescheduled with 1 as the second argument; the
        // operation returns null.
        for (runtime.DeliveryContext context : initializer.store.loadContexts()) {
            initializer.workScheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void onComplete(tasks.PendingTask task) {
        sessions.SessionStarter.Callback taskCompletionListener = (sessions.SessionStarter.Callback) target;
        int kind = sessions.SessionTracker.state;
        // Resolves the completion with null whatever the finished task's outcome.
        taskCompletionListener.completion.setResult(null);
    }

    @Override
    public void run() {
        ((sdk.pendo.io.s8.a_2) target).b();
    }

}
