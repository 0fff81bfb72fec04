/*
 * Bundles small callbacks keyed by a kind number, the same way ActionRouter does, casting target
 * in each branch. The kinds handle breadcrumb handler registration, forwarding to static handlers,
 * starting a processing capture session, and recording events dropped for age. They also store
 * release or close completers, apply color space encoding, and clean up on task completion by
 * finishing a wakeful intent or closing a frame.
 */
package app.dispatch

import analytics.AnalyticsProxy
import android.content.Intent
import android.database.Cursor
import arch.Function
import breadcrumbs.BreadcrumbHandler
import breadcrumbs.BreadcrumbSource
import breadcrumbs.DisabledBreadcrumbSource
import cameraimpl.DeferrableSurface
import cameraimpl.SessionProcessorSurface
import camera.compat.CaptureSessionHolder
import checks.Assertions
import colorspace.DoubleFunction
import colorspace.RgbSpace
import colorspace.TransferParams
import concurrent.FutureAdapter
import eventstore.EventStore
import eventstore.StoreOperation
import future.ListenableFuture
import futures.Futures
import guard.SyncGuard
import camera.impl.Camera2ControlController
import java.util.ArrayList
import java.util.Arrays
import messaging.WakefulIntents
import processing.YuvToJpegProcessor
import reporting.DroppedEvent
import sdk.pendo.io.PendoPhasesCallbackInterface
import sdk.pendo.io.actions.VisualGuide
import surface.SurfaceOutputImpl
import tasks.OnCompleteListener
import tasks.Task
import util.MathUtils

class CallbackRouter(
    val target: Any?,
    val kind: Int,
) : FutureAdapter.Resolver, Function, CaptureSessionHolder.Callback, DoubleFunction,
    SyncGuard.CriticalSection, EventStore.Function, BreadcrumbSource, OnCompleteListener,
    sdk.pendo.io.r5.e_2 {

    override fun register(handler: BreadcrumbHandler) {
        val proxy = target as AnalyticsProxy
        // The source check and the registration both happen under the proxy's lock, so they see
        // the same source.
        synchronized(proxy) {
            // Handlers registered while breadcrumbs are disabled are kept for later
            if (proxy.source is DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.source.register(handler)
        }
    }

    override fun accept(value: Any?) {
        when (kind) {
            16 -> sdk.pendo.io.a_2.f(target as PendoPhasesCallbackInterface?, value as Boolean?)
            17 -> VisualGuide.l(target as VisualGuide?, value as sdk.pendo.io.g9.b_2.c_2?)
            else -> sdk.pendo.io.q8.c_2.c(target as sdk.pendo.io.q8.c_2?, value as sdk.pendo.io.t6.a_2?)
        }
    }

    override fun transform(value: Any?): Any? = when (kind) {
        1 -> {
            val session = target as ProcessingSession
            val captureSession = session.captureSession
            val state = session.state
            // Starting requires state 2, and checkState throws for any other state.
            Assertions.checkState("Invalid state state:" + androidx.fragment.app.n_2.h(state), state == 2)
            val surfaces = session.sessionConfig.getSurfaces()
            val processorSurfaces = ArrayList<SessionProcessorSurface>()
            for (surface in surfaces) {
                // Every session surface must be a SessionProcessorSurface, otherwise checkState
                // throws before the processor is started.
                Assertions.checkState("Surface must be SessionProcessorSurface", surface is SessionProcessorSurface)
                processorSurfaces.add(surface as SessionProcessorSurface)
            }
            val requestProcessor = RequestProcessor(captureSession, processorSurfaces)
            session.processor.onSessionStart(requestProcessor)
            // Once the processor has started, the session moves to state 3 and applies the pending
            // session config if there is one.
            session.state = 3
            val pendingConfig = session.pendingSessionConfig
            if (pendingConfig != null) {
                session.setSessionConfig(pendingConfig)
            }
            if (session.pendingCaptureConfig != null) {
                val captureConfigs = Arrays.asList(session.pendingCaptureConfig)
                // The pending capture config is cleared before it is issued, so it is sent only
                // once.
                session.pendingCaptureConfig = null
                session.issueCaptureRequests(captureConfigs)
            }
            null
        }

        else -> {
            val store = target as EventStore
            val cursor = value as Cursor
            // Each row (int id, name) is recorded as dropped with the MESSAGE_TOO_OLD reason, and
            // the cursor is read to its end.
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val name = cursor.getString(1)
                store.recordDropped(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, name)
            }
            null
        }
    }

    override fun close(completer: FutureAdapter.Completer): String = when (kind) {
        0 -> {
            val session = target as CaptureSession
            synchronized(session.stateLock) {
                // Only one release may be pending, so a second release attempt fails this check.
                Assertions.checkCondition("Release completer expected to be null", session.releaseCompleter == null)
                session.releaseCompleter = completer
                "Release[session=$session]"
            }
        }

        3 -> {
            val controller = target as Camera2ControlController
            val task = DispatchRunnable(6, controller, completer)
            controller.mExecutor.execute(task)
            "clearCaptureRequestOptions"
        }

        4 -> {
            val surface = target as DeferrableSurface
            synchronized(surface.lock) {
                surface.terminationCompleter = completer
            }
            "DeferrableSurface-termination($surface)"
        }

        5 -> {
            val future = target as ListenableFuture
            // As the tag says, the returned future does not pass cancellation back to the wrapped
            // future.
            Futures.propagate(false, future, completer, androidx.collection.i_2.l())
            "nonCancellationPropagating[$future]"
        }

        6 -> {
            val processor = target as YuvToJpegProcessor
            synchronized(processor.lock) {
                processor.closeCompleter = completer
                "YuvToJpegProcessor-close"
            }
        }

        else -> {
            (target as SurfaceOutputImpl).closeCompleter = completer
            "SurfaceOutputImpl close future complete"
        }
    }

    override fun execute(): Any? = (target as StoreOperation).perform()

    override fun evaluate(d: Double): Double = when (kind) {
        8 -> {
            val space = target as RgbSpace
            // This encodes first and then clamps the output to the range, the reverse order of
            // decoding in ActionRouter kind 8.
            MathUtils.clamp(space.encodeFunction.evaluate(d), space.minValue, space.maxValue)
        }

        else -> {
            val params = target as TransferParams
            // Above the threshold the result is (scale*d+offset)^gamma, and below it is
            // linearScale*d with no offset. Example: linearScale 12.92 and d=0.002 below the
            // threshold gives 0.02584.
            if (d >= params.threshold) Math.pow(params.scale * d + params.offset, params.gamma)
            else d * params.linearScale
        }
    }

    /**
     * Runs on success or failure. Kind 14 completes the wakeful intent, and other kinds close
     * target, such as the frame passed from ActionRouter.
     */
    override fun onComplete(task: Task) {
        when (kind) {
            14 -> WakefulIntents.complete(target as Intent?)
            else -> (target as androidx.camera.core.j_2).close()
        }
    }
}
