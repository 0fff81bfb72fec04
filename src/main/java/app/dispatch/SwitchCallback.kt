/*
 * Serves as a small adapter that implements many single-method callback interfaces, so one object
 * can be handed to whichever API needs a callback. Which interface method is invoked decides the
 * behaviour, and within accept, attach and then the kind value picks a branch and the type target
 * is cast to. The remaining methods ignore kind and always use target as one fixed type. For kind
 * 0, attach posts a DispatchRunnable of kind 0 onto the session control's executor, which performs
 * the update and completes the given completion.
 */
package app.dispatch

import android.hardware.camera2.CaptureRequest
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import camera2config.Camera2Options
import cameracommon.ControlException
import cameracore.ImmutableOptions
import cameracore.MutableOptions
import cameracore.RequestConfig
import counters.CaptureCounters
import events.EventListener
import external.sdk.pendo.io.mozilla.javascript.Context
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.tools.shell.Global
import futures.FutureAdapter
import imagecapture.CompletionHolder
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CountDownLatch
import sdk.pendo.io.PendoPhasesCallbackInterface
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuide
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.activities.PendoGateActivity
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView
import tasks.PendingTask
import tasks.TaskContinuation
import transfer.DoubleOperator
import transfer.TransferParams
import work.BackgroundWork

/**
 * Kind must match the target type each method casts to; a mismatch throws ClassCastException at
 * the cast.
 */
class SwitchCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FutureAdapter.Attacher,
    ListenerHub.Listener,
    androidx.camera.core.h_2.h_3.c_2,
    DoubleOperator,
    EventListener,
    androidx.core.view.accessibility.d_2,
    TaskContinuation,
    ContextAction,
    sdk.pendo.io.r5.e_2,
    sdk.pendo.io.y2.r_2.c_2 {

    /**
     * Forwards the input together with the target to a static helper and returns its result
     * unchanged.
     */
    override fun a(input: sdk.pendo.io.y2.e_2?): sdk.pendo.io.y2.r_2 {
        return sdk.pendo.io.z2.b_2.c(target as sdk.pendo.io.y2.r_2?, input)
    }

    /**
     * Kinds 15 to 18 have their own targets, and any other kind is treated as the floating guide
     * view case.
     */
    override fun accept(value: Any?) {
        val target = this.target
        when(kind) {
            15 -> sdk.pendo.io.a_2.n(target as PendoPhasesCallbackInterface?, value as Boolean?)
            16 -> VisualGuide.k(target as VisualGuide?, value as sdk.pendo.io.t6.a_2?)
            17 -> VisualGuideBase.c(target as VisualGuideBase?, value as PendoCommand?)
            18 -> PendoGateActivity.b(target as String?, value as String?)
            else -> PendoFloatingVisualGuideView.c(target as PendoFloatingVisualGuideView?, value as PendoCommand?)
        }
    }

    /**
     * Each counter is reset in its own synchronized block, so another thread holding the lock can
     * run between the two resets.
     */
    override fun b(request: androidx.camera.core.h_2.g_2?) {
        val counters = target as CaptureCounters
        androidx.camera.core.h_2.D
        synchronized(counters.lock) {
            counters.inFlightCount = 0
        }
        synchronized(counters.lock) {
            counters.completedCount = 0
        }
    }

    /**
     * Each branch wires the completion into a different operation and returns a fixed label for
     * that operation.
     */
    override fun attach(completion: FutureAdapter.Completion?): String {
        when(kind) {
            0 -> {
                val control = target as SessionControl
                val runnable = DispatchRunnable(0, control, completion)
                // The update runs on the control's executor, not on the caller's thread.
                control.executor.execute(runnable)
                return "updateSessionConfigAsync"
            }
            1 -> {
                val task = target as AePrecaptureTask
                val metering = task.control.meteringControl
                if (!metering.active) {
                    // With the metering control inactive the completion is failed right away; the
                    // !! throws if no completion was supplied.
                    completion!!.fail(ControlException("Camera is not active.", 0))
                } else {
                    val builder = RequestConfig.Builder()
                    builder.template = metering.template
                    builder.repeating = true
                    val options = MutableOptions.create()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    val trigger: Int = 1
                    // Value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START, and the result callback
                    // completes the completion once the trigger takes effect.
                    options.put(Camera2Options.optionFor(key), trigger)
                    builder.addOptions(Camera2Options(ImmutableOptions.from(options)))
                    builder.addCallback(PrecaptureResultCallback(completion))
                    metering.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()))
                }
                // Set in both branches, so the task records a trigger attempt even when the camera
                // was inactive.
                task.status.precaptureTriggered = true
                return "AePreCapture"
            }
            2 -> {
                (target as TorchTask).control.torchControl.enableTorch(completion, true)
                return "TorchOn"
            }
            else -> {
                (target as CompletionHolder).completer = completion
                return "CaptureCompleteFuture"
            }
        }
    }

    @Throws(IOException::class)
    override fun then(task: PendingTask?): Any? {
        val target = this.target
        when(kind) {
            12 -> {
                val latch = target as CountDownLatch
                BackgroundWork.executor
                // The latch is counted down when this continuation runs, and null is returned as
                // its result.
                latch.countDown()
                return null
            }

            else -> {
                // The bundle is searched in order for registration_id, then unregistered, then
                // error; the first non-null of the first two is returned. Error "RST" maps to
                // INSTANCE_ID_RESET, any other error text is thrown as is, and no error at all is
                // logged and thrown as SERVICE_NOT_AVAILABLE.
                val bundle: BaseBundle? = task!!.getResult() as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    override fun applyAsDouble(d: Double): Double {
        val params = target as TransferParams
        val threshold = params.threshold
        val linearScale = params.linearScale
        // Below threshold times linearScale the curve is linear; at or above it a power curve
        // applies. With threshold 0.5, linearScale 2, gamma 2, offset 0 and scale 1: d = 4 gives
        // (√4 − 0) / 1 = 2, and d = 0.5 gives 0.5 / 2 = 0.25.
        return if (d >= threshold * linearScale) (Math.pow(d, 1.0 / params.gamma) - params.offset) / params.scale else d / linearScale
    }

    override fun run(context: Context?): Any? {
        // Runs the target's static helper with the given context and returns whatever that helper
        // returns.
        return Global.a(target as Global?, context)
    }
}
