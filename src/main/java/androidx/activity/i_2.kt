/*
 * Groups small unrelated jobs into one Runnable whose selector picks what run() does with the
 * target object, in the same way as b_2, which one of these jobs schedules. Each branch casts the
 * target to the type its selector expects, so a mismatched pair fails with ClassCastException when
 * run. Most jobs are one-shot lifecycle steps: running a pending callback, releasing dispatched
 * callbacks, closing a capture holder, shutting down or cancelling executors and futures, and
 * deciding whether a barcode scan has timed out.
 */
package androidx.activity

import android.content.Context
import android.view.View

import androidx.appcompat.widget.Toolbar

import app.camera.ListHolder
import app.dispatch.DeviceController
import app.dispatch.DispatchedCallback
import app.dispatch.DispatcherCompat
import app.dispatch.DispatchingCallback
import app.dispatch.ListenerGroup
import app.dispatch.SessionRegistry
import app.dispatch.StateDispatcher
import app.ui.input.InputController

import concurrent.ObservableFuture
import statemachine.StateRunner
import validation.StateChecks
import workers.SerialWorker

import com.brisatro.myzio.android.register.ScanBarcodeActivity

import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import sdk.pendo.io.Pendo
import sdk.pendo.io.actions.ToolTipVisualGuide
import sdk.pendo.io.i9.p0_2
import sdk.pendo.io.views.custom.videoplayer.PendoYoutubePlayer

/** Runs one of several small tasks on [s], selected by [f]. */
class i_2(val s: Any, val f: Int) : Runnable {
    override fun run() {
        when (f) {
            0 -> {
                val fullyDrawnReportedListener = s as ComponentActivity.f
                val pending = fullyDrawnReportedListener.s
                // The pending task runs at most once per assignment, because s is cleared right
                // after it runs.
                if (pending != null) {
                    pending.run()
                    fullyDrawnReportedListener.s = null
                }
            }
            1 -> {
                val toolbar = s as Toolbar
                // A null at either link of the B1?.s chain makes this a no-op.
                toolbar.B1?.s?.collapseActionView()
            }
            2 -> {
                val accessibilityDispatcher = s as StateDispatcher
                accessibilityDispatcher.dispatch(accessibilityDispatcher.session.state)
            }
            3 -> {
                val fragmentForm = s as DeviceController.ReopenScheduler.ReopenTask
                // A cancelled task does nothing. Otherwise StateChecks.require checks that the
                // owner is in internal state 6 before choosing between a reopen and a fresh open.
                if (!fragmentForm.cancelled) {
                    StateChecks.require(null, fragmentForm.parent.owner.internalState == 6)
                    if (fragmentForm.parent.shouldReopen()) {
                        fragmentForm.parent.owner.reopenDevice(true)
                    } else {
                        fragmentForm.parent.owner.openDevice(true)
                    }
                }
            }
            4 -> {
                val callbackSet = s as LinkedHashSet<*>
                val defaultCount = SessionRegistry.Defaults.count
                // Elements are released in insertion order, each by the dispatcher its own
                // source() returns; an element that is not a DispatchedCallback throws
                // ClassCastException partway through.
                for (callback in callbackSet) {
                    val dispatchedCallback = callback as DispatchedCallback
                    val dispatcher = dispatchedCallback.source()
                    dispatcher.release(dispatchedCallback)
                }
            }
            5 -> {
                val dispatcher = s as ListenerGroup
                for (listener in dispatcher.listeners) {
                    listener.onClosed()
                }
            }
            6 -> {
                val dispatcherCompat = s as DispatcherCompat
                dispatcherCompat.notifyFinished(dispatcherCompat)
            }
            7 -> {
                val imageCaptureRequestProcessor = s as androidx.camera.core.n_2
                imageCaptureRequestProcessor.a()
            }
            8 -> {
                (s as ExecutorService).shutdown()
            }
            9 -> {
                val accountProviderResolutionFuture = s as ObservableFuture<*>
                val defaults = androidx.camera.core.h_2.D
                // cancel(true) allows the future's running work to be interrupted.
                accountProviderResolutionFuture.cancel(true)
            }
            10 -> {
                val imageCaptureRequest = s as ListHolder
                // The lock, together with the closed flag set last, makes the teardown run once; a
                // repeated run finds closed true and skips it.
                synchronized(imageCaptureRequest.lock) {
                    if (!imageCaptureRequest.closed) {
                        imageCaptureRequest.reader.clearListener()
                        imageCaptureRequest.reader.close()
                        imageCaptureRequest.surface.release()
                        imageCaptureRequest.closeSignal.fire()
                        imageCaptureRequest.closed = true
                    }
                }
            }
            11 -> {
                val runner = s as StateRunner
                runner.advance()
            }
            12 -> {
                // Nothing to run for this task.
            }
            // Any return value of the function is discarded.
            13 -> (s as Function0<*>)()
            14 -> {
                // The inline Executor runs each command synchronously on the calling thread.
                androidx.profileinstaller.c_2.b(s as Context, Executor { command -> command.run() },
                        androidx.profileinstaller.c_2.a, false)
            }
            15 -> {
                val charRotationProvider = s as SerialWorker
                // The worker is wrapped in a DispatchingCallback with selector 5 and submitted to
                // the worker's own executor.
                val callback: DispatchingCallback = DispatchingCallback(charRotationProvider, 5)
                charRotationProvider.executor.execute(callback)
            }
            16 -> {
                val controller: InputController = s as InputController
                controller.update(true)
            }
            17 -> {
                val softReaderActivity: ScanBarcodeActivity = s as ScanBarcodeActivity
                val tag = ScanBarcodeActivity.TAG
                // Timeout test: a scan started 25,000 ms ago posts b_2 task 10, and one started
                // 5,000 ms ago posts k_2 task 16 instead; exactly 20,000 ms counts as timed out.
                if ( (System.currentTimeMillis() - softReaderActivity.scanStartTime) >= 20000L ) {
                    softReaderActivity.runOnUiThread(b_2(softReaderActivity, 10))
                } else {
                    softReaderActivity.runOnUiThread(k_2(softReaderActivity, 16))
                }
            }
            18 -> {
                val options: Pendo.PendoOptions = s as Pendo.PendoOptions
                sdk.pendo.io.a_2.e(options)
            }
            19 -> ToolTipVisualGuide.j(s as ToolTipVisualGuide)
            20 -> {
                val compoundButtonImpl = s as sdk.pendo.io.k8.b_2
                sdk.pendo.io.b9.a_2.c(compoundButtonImpl)
            }
            21 -> {
                val rootView = s as View
                p0_2.q(rootView)
            }
            else -> {
                val youtubePlayerWrapper: PendoYoutubePlayer = s as PendoYoutubePlayer
                PendoYoutubePlayer.d(youtubePlayerWrapper)
            }
        }
    }
}
