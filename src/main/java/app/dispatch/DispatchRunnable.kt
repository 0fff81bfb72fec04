/*
 * Runs one of many unrelated actions, chosen by the integer kind, on a target and an argument
 * given when the object is built. The run method casts target and argument to whatever types the
 * chosen branch needs, so each kind must be paired with objects of exactly those types or a
 * ClassCastException follows. The branches range over camera session updates, capture-callback
 * forwarding, image processing hand-off, camera state observation, soft input, delayed startup
 * work, task completion and forced report upload. Kinds that have no branch of their own, such as
 * 8 and 17, fall into the final else branch.
 */
package app.dispatch

import android.content.Context
import android.database.SQLException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.inputmethod.InputMethodManager
import androidx.camera.view.PreviewView
import androidx.profileinstaller.ProfileInstallerInitializer
import cameracommon.CameraLog
import cameracommon.CaptureException
import cameracore.CameraStates
import cameracore.LiveStateObservable
import cameracore.ObserverRegistry
import cameracore.RegisteredObserver
import cameracore.SurfaceRegistry
import checks.Checks
import compat.DeviceCompat
import compat.ManagerCompat
import compat.SessionCallbacks
import compat.SessionCompat
import consumers.ValueConsumer
import execution.ExecutionTask
import futures.FutureAdapter
import futureutil.FutureChain
import futureutil.FutureUtils
import imagecapture.CaptureCallbacks
import imagecapture.CaptureProcessor
import camera.impl.Camera2ControlController
import java.util.ArrayList
import java.util.Objects
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import listenable.ListenableResult
import logging.LogTags
import messaging.TokenTask
import previewstate.StreamStateCallback
import previewstate.StreamStateFunction
import previewstate.StreamStateResolver
import reports.ReportQueue
import softinput.SoftInputHost
import startup.StartupRunnable
import tasks.TaskSource
import transport.Priority
import transportimpl.DefaultTransport
import transportimpl.TransportRuntimeHolder

/**
 * Holds no state beyond the three constructor values, so one instance can be posted to any
 * executor or handler and runs the same action each time it runs.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    override fun run() {
        val argument = this.argument
        val target = this.target
        when(kind) {
            0 -> {
                val control = target as SessionControl
                val completion = argument as FutureAdapter.Completion?
                val sessionId = control.updateSessionConfigNow()
                FutureUtils.propagate(true, FutureAdapter.create(SessionUpdateWaiter(control, sessionId)), completion, androidx.collection.i_2.l())
            }
            1 -> (target as ObserverRegistry).attach(argument as RegisteredObserver?)
            // The returned size is discarded; only the call's side effects matter here.
            2 -> (target as SurfaceRegistry.Entry).getSizeNanos()
            3 -> {
                val runner = target as SessionCompat.CallbackRunner
                val session = argument as CameraCaptureSession?
                SessionCallbacks.dispatch(runner.callback, session)
            }
            4 -> {
                val runner = target as DeviceCompat.CallbackRunner
                val device = argument as CameraDevice
                runner.callback.onOpened(device)
            }
            5 -> {
                val runner = target as ManagerCompat.AvailabilityRunner
                val cameraId = argument as String
                runner.callback.onCameraUnavailable(cameraId)
            }
            6 -> (target as Camera2ControlController).bindCompleter(argument as FutureAdapter.Completion?)
            7 -> {
                val image = target as androidx.camera.core.n_2
                val other = argument as androidx.camera.core.n_2?
                androidx.camera.core.e_2.p
                // The argument image is optional; a() runs on the target first and on the argument
                // only when one was supplied.
                image.a()
                if (other != null) {
                    other.a()
                }
            }

            9 -> {
                val callback = target as androidx.camera.core.m_2.e_2
                val error: Throwable = argument as Exception
                val message = error.message
                error.cause
                val request = (callback as CallbackDispatcher).target as androidx.camera.core.h_2.g_2?
                androidx.camera.core.h_2.D
                CameraLog.error("ImageCapture", "Processing image failed! $message")
                // Always ends in a NullPointerException after logging.
                throw NullPointerException()
            }
            10 -> {
                val consumer = target as ValueConsumer
                val surface = argument as Surface?
                consumer.accept(androidx.camera.core.b_2(4, surface))
            }
            11 -> {
                val processor = target as CaptureProcessor
                val input = argument as CaptureProcessor.Input
                // The pending request is read before the try so that both the success path and
                // each catch can post to it.
                val pending = input.request()
                try {
                    input.request()
                    val result = processor.process(input)
                    // Results and failures are always posted through the same executor, so the
                    // pending request's callbacks run there and not on the processing thread.
                    androidx.collection.i_2.x().execute(ResultRunnable(5, pending, result))
                } catch (e: CaptureException) {
                    androidx.collection.i_2.x().execute(androidx.biometric.i_2(8, pending, e))
                } catch (e: RuntimeException) {
                    // Unexpected runtime errors are wrapped with code 0 so the pending request
                    // only ever sees CaptureException; a CaptureException thrown by process is
                    // forwarded unchanged.
                    val failure = CaptureException("Processing failed.", 0, e)
                    androidx.collection.i_2.x().execute(androidx.biometric.i_2(8, pending, failure))
                }
            }
            12 -> {
                val callbacks = target as CaptureCallbacks
                val hasBuffer = callbacks.bufferCallback() != null
                val hasOutput = callbacks.outputCallback() != null
                // Exactly one callback must be set: buffer only takes this branch, output only
                // calls the output callback, and both or neither reach the IllegalStateException
                // below.
                if (hasBuffer && !hasOutput) {
                    Objects.requireNonNull(callbacks.bufferCallback())
                } else {
                    if (!hasOutput || hasBuffer) {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                    val callback = callbacks.outputCallback()
                    Objects.requireNonNull(callback)
                    callback.a()
                }
            }
            13 -> {
                val observation = target as LiveStateObservable.Observation
                val result = argument as LiveStateObservable.StateResult
                // Results arriving after the observation became inactive are dropped entirely.
                if (observation.active.get()) {
                    val error = result.error
                    val isValue = error == null
                    val idle = PreviewView.g_2.IDLE
                    val observer = observation.observer
                    // On a value, closing, closed, releasing and released reset to idle and cancel
                    // any running chain; opening, open and pending-open start a chain once; any
                    // other state, including null, changes nothing.
                    if (isValue) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        val stateObserver = observer as androidx.camera.view.a_2
                        val state = result.value as CameraStates.State?
                        if (state != CameraStates.State.CLOSING && state != CameraStates.State.CLOSED && state != CameraStates.State.RELEASING
                            && state != CameraStates.State.RELEASED) {
                            if ((state == CameraStates.State.OPENING || state == CameraStates.State.OPEN || state == CameraStates.State.PENDING_OPEN)
                                && !stateObserver.f) {
                                stateObserver.a(idle)
                                val list = ArrayList<Any?>()
                                val cameraInfo = stateObserver.a
                                // The chain is kept in e so that a later close or error can cancel
                                // it; cancel(false) does not interrupt work that has already
                                // begun.
                                stateObserver.e = FutureUtils.transform(
                                    FutureChain.from(FutureAdapter.create(StreamStateResolver(stateObserver, cameraInfo, list, 0)))
                                        .transformAsync(StreamStateFunction(stateObserver), androidx.collection.i_2.l()),
                                    DispatchFunction(stateObserver, 6),
                                    androidx.collection.i_2.l(),
                                )
                                // The callback gets the same list and camera info the resolver was
                                // given, so it sees whatever the resolver collected.
                                FutureUtils.addCallback(stateObserver.e, StreamStateCallback(stateObserver, list, cameraInfo),
                                    androidx.collection.i_2.l())
                                stateObserver.f = true
                            }
                        } else {
                            stateObserver.a(idle)
                            if (stateObserver.f) {
                                stateObserver.f = false
                                val future = stateObserver.e
                                if (future != null) {
                                    future.cancel(false)
                                    stateObserver.e = null
                                }
                            }
                        }
                    } else {
                        // An error result cancels any pending chain and falls back to idle, but
                        // leaves flag f as it was.
                        val stateObserver = observer as androidx.camera.view.a_2
                        val future = stateObserver.e
                        if (future != null) {
                            future.cancel(false)
                            stateObserver.e = null
                        }
                        stateObserver.a(idle)
                    }
                }
            }
            14 -> {
                Checks.verify(target)
                // Always ends in a NullPointerException after the check.
                throw NullPointerException()
            }
            15 -> {
                val listener = target as PreviewView.a
                val info = argument as androidx.camera.core.q_2?
                listener.`this$0`.C0.a(info)
            }
            16 -> {
                val manager = target as InputMethodManager
                val host = argument as SoftInputHost
                // Flag value 0 asks for the soft keyboard with no extra show options.
                manager.showSoftInput(host.view, 0)
            }
            18 -> {
                val context = argument as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls
                // between 5000 and 5999 ms; for example, 250 gives a 5250 ms delay.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(StartupRunnable(context, 1), (nextInt + 5000).toLong())
            }

            19 -> {
                val run = target as Runnable
                val sink = argument as ExecutionTask.ResultSink
                try {
                    // setResult(null) runs only if the runnable returns normally; any Exception it
                    // throws goes to setError instead, while an Error is not caught here.
                    run.run()
                    (sink as ExecutionTask.SinkImpl).`this$0`.setResult(null)
                } catch (e3: Exception) {
                    (sink as ExecutionTask.SinkImpl).`this$0`.setError(e3)
                }
            }

            20 -> {
                val queue = target as ReportQueue
                val latch = argument as CountDownLatch
                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    // Only a DefaultTransport is forced to upload at highest priority; any other
                    // transport is logged at warn level (5) when that level is enabled and is
                    // otherwise skipped.
                    if (transport is DefaultTransport) {
                        val destination = transport.destination.withPriority(priority)
                        TransportRuntimeHolder.get().uploader.upload(destination, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e4: SQLException) {
                    // Ignored; the latch is released either way.
                }
                // Reached on success and after an SQLException alike, so a thread waiting on the
                // latch is released in both cases.
                latch.countDown()
            }

            21 -> {
                val task = target as TokenTask
                val source = argument as TaskSource
                try {
                    // Whatever fetch returns completes the source; any Exception from fetch fails
                    // it instead.
                    source.complete(task.fetch())
                } catch (e5: Exception) {
                    source.fail(e5)
                }
            }

            else -> {
                // Also handles kinds 8 and 17 and any other unlisted value. get() blocks until the
                // result is ready, and both a failed computation and an interrupted wait become
                // IllegalStateException with the cause kept.
                val liveData = target as androidx.lifecycle.t_2
                val future: Future<*> = argument as ListenableResult<*>
                try {
                    liveData.j(future.get())
                } catch(exception: ExecutionException) {
                    throw IllegalStateException("Failed to retrieve a ProcessCameraProvider instance", exception)
                } catch(exception: InterruptedException) {
                    throw IllegalStateException("Failed to retrieve a ProcessCameraProvider instance", exception)
                }
            }
        }
    }
}
