/*
 * Bundles unrelated small jobs into one Runnable, and the constructor's selector picks which job
 * run() performs on the target object. Each branch casts the target to the type its job expects,
 * so pairing a selector with the wrong object throws ClassCastException when the task runs. Some
 * branches hand the target straight to a static helper. Others carry the whole job inline:
 * recreating an activity, loading emoji font metadata, setting up notification proxying, or
 * showing the scanner's unassigned-monitor dialog. Case 10 is also queued from i_2 case 17 once a
 * scan has run for 20 seconds.
 */
package androidx.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.HandlerThread
import android.view.ViewGroup

import account.MonitorNotAssigned

import app.di.ButtonAction
import app.di.ButtonActions
import app.di.Cta
import provider.LabelResolver

import cameraview.CompletionListener
import futures.FutureCallbackAdapter
import labels.ScaleCalculator
import messaging.ProxyNotificationInitializer
import recreate.ActivityState
import recreate.RecordTokenRunnable
import recreate.RecreateHelper
import recreate.UnregisterCallbacksRunnable
import strings.StringCatalog
import tasks.TaskResults
import tasks.TaskSource
import tracing.Tracer
import typefaces.FontFiles
import typefaces.TypefaceFactory
import worker.BackgroundWorker

import com.google.firebase.messaging.FirebaseMessaging
import com.brisatro.myzio.android.register.ScanBarcodeActivity

import sdk.pendo.io.actions.GuideTapOnManager
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer

/** Runs one of several small tasks on [s], selected by [f_3]. */
class b_2(val s: Any, val f_3: Int) : Runnable {
    override fun run() {
        when (f_3) {
            0 -> (s as ComponentActivity).invalidateMenu()
            1 -> j_2.a(s as j_2)
            2 -> (s as FutureCallbackAdapter.Completer).complete(null)
            3 -> (s as HandlerThread).quitSafely()
            5 -> {
                val frontendCameraController = s as androidx.camera.view.d_2
                // If a listener is stored in g, it is completed once and g is cleared, so a second
                // run does nothing.
                val onGestureListener = frontendCameraController.g
                if (onGestureListener != null) {
                    (onGestureListener as CompletionListener).onComplete()
                    frontendCameraController.g = null
                }
            }
            6 -> {
                val activity: Activity = s as Activity
                val stateFlags = ActivityState.flags
                // Finishing activities are left alone; otherwise recreated starts true and only
                // the pre-P path can set it false.
                if (!activity.isFinishing) {
                    var recreated = true
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the activity is recreated directly; for example, SDK 30 takes
                    // this branch and never reaches the reflective path.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        val threadClass = RecreateHelper.activityThreadClass
                        activity.recreate()
                    } else {
                        val threadClass = RecreateHelper.activityThreadClass
                        // API 26 and 27 relaunch through the activity thread instead of recreate().
                        val isOreo = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = RecreateHelper.requestRelaunchMethod
                        // Reset to false so that any early exit below ends in the plain recreate()
                        // fallback: a null token, a null thread, or a thrown reflection error.
                        recreated = false
                        // The reflective route needs the relaunch method on 26/27 and at least one
                        // stop method on any version; for example, SDK 26 with no relaunch method
                        // skips straight to the fallback.
                        if ((!isOreo || relaunchMethod != null)
                                && (RecreateHelper.performStopCompatMethod != null || RecreateHelper.performStopMethod != null)) {
                            try {
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = RecreateHelper.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateHelper.LifecycleCheckCallbacks(activity)
                                        // The callbacks are registered before the relaunch, and
                                        // the token reaches them through a task posted on the main
                                        // handler.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        handler.post(RecordTokenRunnable(callbacks, token))
                                        try {
                                            if (isOreo) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, false,
                                                        null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Unregistering is posted in finally, so the callbacks
                                            // are removed even if the relaunch call throws; on the
                                            // same handler it runs after the token-recording task.
                                            handler.post(UnregisterCallbacksRunnable(application, callbacks))
                                        }
                                        // Reached only when the relaunch or recreate call returned
                                        // normally; an exception skips this line and leaves the
                                        // fallback armed.
                                        recreated = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // Falls back to recreate() below.
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            7 -> {
                val loaderRunnable = s as androidx.emoji2.text.m_2.b_2
                // If h is null when checked under d, the task returns before fetching anything.
                synchronized(loaderRunnable.d) {
                    if (loaderRunnable.h == null) {
                        return
                    }
                }
                try {
                    val result = loaderRunnable.d()
                    val statusCode = result.resultCode
                    if (statusCode == 2) {
                        synchronized(loaderRunnable.d) {}
                    }

                    // Any non-zero result code fails here; the throw is caught below and reported
                    // through h.a, like every other error in this block.
                    if (statusCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
                    }
                    // The outer and inner trace sections are each closed in a finally, so begin
                    // and end stay balanced even when typeface or buffer creation throws.
                    val metadataRepo = try {
                        val traceFlags = Tracer.flags
                        Tracer.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFonts(loaderRunnable.a, arrayOf(result), 0)
                        val buffer = FontFiles.mmap(loaderRunnable.a, result.uri)
                        // Both the typeface and the memory-mapped font file must be present before
                        // o_2 is built.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Tracer.Section.begin("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.o_2(typeface, androidx.emoji2.text.n_2.a(buffer))
                        } finally {
                            Tracer.Section.end()
                        }
                    } finally {
                        Tracer.Section.end()
                    }
                    // The result or the error is handed to h while holding d, and b() runs
                    // afterwards on both the success and the failure path.
                    synchronized(loaderRunnable.d) {
                        loaderRunnable.h?.b(metadataRepo)
                    }
                    loaderRunnable.b()
                } catch (t: Throwable) {
                    synchronized(loaderRunnable.d) {
                        loaderRunnable.h?.a(t)
                    }
                    loaderRunnable.b()
                }
            }
            8 -> {
                val worker = s as BackgroundWorker
                val lock = BackgroundWorker.lock
                worker.start(false)
            }
            9 -> {
                val context = (s as FirebaseMessaging).d
                val applicationContext = context.applicationContext
                // Runs only until the preference proxy_notification_initialized is true; the
                // application context is preferred, with the given context used when it is null.
                if (!(applicationContext ?: context)
                                .getSharedPreferences("com.google.firebase.messaging", 0)
                                .getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true unless the manifest meta-data holds the key. A
                    // missing package manager, meta-data or key, or a NameNotFoundException, all
                    // give true, while the key set to false gives false.
                    val shouldDelegate = try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(
                                    appContext.packageName, PackageManager.GET_META_DATA)
                            val metadata = applicationInfo?.metaData
                            if (metadata != null
                                    && metadata.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                metadata.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }

                    // Below API 29 no proxy setup happens and only a completed null task is
                    // produced; from 29 the initializer runs immediately on this thread with a
                    // fresh TaskSource.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        TaskResults.completed(null)
                    } else {
                        val clientConnectionTracker = TaskSource<Any?>()
                        ProxyNotificationInitializer(context, shouldDelegate, clientConnectionTracker).run()
                    }
                }
            }
            10 -> {
                val activity: ScanBarcodeActivity = s as ScanBarcodeActivity
                val tag = ScanBarcodeActivity.TAG
                val registry = StringCatalog.registry
                // The dialog offers the scan-barcode action plus a manual-entry call to action,
                // and all three texts are resolved from the string registry at this moment.
                activity.showDialog(MonitorNotAssigned(
                        title = LabelResolver.resolve(registry, ScaleCalculator.monitorNotAssignedTitle),
                        description = LabelResolver.resolve(registry, ScaleCalculator.monitorNotAssignedBody),
                        actionText = ButtonActions.scanBarcode,
                        cta = Cta(LabelResolver.resolve(registry, ScaleCalculator.enterManuallyLabel), ButtonAction.ENTER_MANUALLY)))
                // Vibration and then camera release follow the dialog, on whatever thread runs
                // this task; i_2 posts it to the UI thread.
                activity.vibrate()
                activity.releaseCamera()
            }
            11 -> GuideTapOnManager.a(s as ViewGroup)
            12 -> PendoFloatingVisualGuideView.a(s as PendoFloatingVisualGuideView)
            else -> PendoYoutubePlayer.c(s as PendoYoutubePlayer)
        }
    }
}
