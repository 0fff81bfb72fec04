/*
 * Packs many small unrelated callbacks into one class: each instance holds a captured target and a
 * kind number, and each interface method switches on kind to decide how to cast target and what to
 * do. The kinds cover camera setup and preview state, grouping event-store cursor rows, waiting
 * for capture results, and storing close completers. They also cover barcode detection on camera
 * frames, crash report cleanup, forwarding task outcomes, color transfer curves, messaging topic
 * sync and script evaluation. A caller must build the instance with the kind its method expects,
 * since a target of the wrong type makes the cast throw ClassCastException.
 */
package app.dispatch

import analytics.AnalyticsProxy
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.camera.view.PreviewView
import app.data.LibraryLoader
import app.data.LocaleTask
import app.data.OptionsBuilder
import app.measurement.ProcessCallable
import app.ui.ContextHelper
import arch.Function
import barcode.BarcodeLogging
import barcode.ScannerProvider
import barcode.ScannerTask
import cache.LazyCache
import cameracore.CameraX
import cameracore.CaptureProcessorPipeline
import cameracore.ImageFrame
import capture.CancelToken
import colorspace.DoubleFunction
import colorspace.RgbSpace
import colorspace.TransferParams
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.brisatro.myzio.android.register.ScanBarcodeActivity
import concurrent.FutureAdapter
import crashreports.SessionReport
import eventstore.EventStore
import events.EventLogger
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.JavaAdapter
import external.sdk.pendo.io.mozilla.javascript.Script
import future.ListenableFuture
import futures.AsyncFunction
import futures.Futures
import gmscommon.LibraryVersion
import gmscommon.Preconditions
import guard.SyncGuard
import imagelog.ImageFormatType
import imagelog.ImageInfo
import imagelog.ImageInfoBuilder
import imagelog.ImageSource
import imagelog.LogEvent
import imagelog.UsageLogger
import imagelog.UsageLoggers
import camera.impl.Camera2ControlController
import java.nio.Buffer
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import di.ScopedComponentFactory
import logging.CrashLogger
import messaging.TopicSync
import mlcommon.MlContext
import mlcommon.WorkerExecutor
import mlerrors.DetectorException
import org.json.JSONObject
import payload.EventPayload
import runnables.IndexedTask
import scanner.BarcodeResultHandler
import scanner.SuccessAdapter
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import sdk.pendo.io.activities.PendoGuideVisualActivity
import sdk.pendo.io.models.SessionData
import tasks.Continuation
import tasks.OnSuccessListener
import tasks.Task
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import tasks.Tasks
import upload.Uploader
import util.MathUtils
import imaging.Frame

/**
 * target is the captured receiver and is nullable because some kinds pass it straight on to
 * handlers taking nullable arguments. Every method has an else branch, so any kind not listed
 * takes the last case.
 */
class ActionRouter(
    val target: Any?,
    val kind: Int,
) : AsyncFunction, FutureAdapter.Resolver, androidx.camera.core.e_2.a_2, Function, DoubleFunction,
    SyncGuard.CriticalSection, EventStore.Function, EventLogger, Continuation,
    OnSuccessListener, ContextAction, sdk.pendo.io.r5.e_2 {

    /**
     * Kind 5 stores the CameraX instance in the shared provider and returns that provider. Kind 6
     * sets the preview stream state to STREAMING and returns null. Any other kind groups cursor
     * rows into the target map.
     */
    override fun transform(value: Any?): Any? = when (kind) {
        5 -> {
            val context = target as Context
            val cameraX = value as CameraX
            val provider = androidx.camera.lifecycle.c_2.f_3
            provider.e = cameraX
            ContextHelper.prepare(context)
            provider
        }

        6 -> {
            (target as androidx.camera.view.a_2).a(PreviewView.StreamState.STREAMING)
            null
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val map = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
            val cursor = value as Cursor
            // The cursor is consumed from its current position to the end and is not closed here.
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                var set = map.get(id)
                if (set == null) {
                    set = HashSet()
                    map.put(id, set)
                }
                set.add(EventStore.Metadata(cursor.getString(1), cursor.getString(2)))
            }
            null
        }
    }

    /**
     * Kind 0 waits for a capture result only when value is true, while false or null yield an
     * already completed null future. Any other kind ignores value and returns CameraX's init
     * future.
     */
    override fun apply(value: Any?): ListenableFuture = when (kind) {
        0 -> {
            val task = target as CapturePipeline.WaitTask
            val enabled = value as Boolean?
            if (true == enabled) {
                // The listener is registered on the control so it sees capture results. Its future
                // completes according to the task's timeout and the ResultCheck(0) test.
                val listener = CapturePipeline.ResultListener(task.timeout, ResultCheck(0))
                task.control.addCaptureResultListener(listener)
                listener.future
            } else {
                Futures.immediateFuture(null)
            }
        }

        else -> (target as CameraX).initFuture
    }

    override fun saveState(bundle: Bundle) {
        (target as AnalyticsProxy).eventLogger.saveState(bundle)
    }

    /**
     * Each kind forwards target and value to a static handler. The nullable casts let null values
     * reach those handlers unchanged.
     */
    override fun accept(value: Any?) {
        when (kind) {
            18 -> sdk.pendo.io.a_2.l(target as SessionData?, value as Boolean?)
            19 -> VisualGuideBase.g(target as PendoCommand?, value as Boolean?)
            20 -> PendoGlobalCommandHandler.m(target as PendoGlobalCommandHandler?, value as PendoCommand?)
            21 -> PendoGuideVisualActivity.g(target as PendoGuideVisualActivity?, value as Boolean?)
            22 -> sdk.pendo.io.g9.a_2.b(target as JSONObject?, value as Boolean?)
            23 -> {
                // In this case the roles are swapped: value is the activity and target is the
                // intent.
                val intent = target as Intent?
                sdk.pendo.io.i9.c_2.b(value as Activity?, intent)
            }

            else -> sdk.pendo.io.s8.a_2.e_2.a(target as sdk.pendo.io.s8.a_2.e_2?, value as String?)
        }
    }

    /**
     * Kind 3 hands the frame to another analyzer. Every other kind runs barcode detection on the
     * frame for the scan activity.
     */
    override fun b(frame: ImageFrame) {
        when (kind) {
            3 -> {
                val analyzer = target as androidx.camera.core.e_2.a_2
                (analyzer as ActionRouter).b(frame)
            }

            else -> {
                val activity = target as ScanBarcodeActivity
                // A frame with no image is closed at once. Otherwise the frame is closed by the
                // completion listener added at the end of this branch.
                if (frame.getImage() == null) {
                    frame.close()
                } else {
                    val rotation = frame.imageInfo.getRotationDegrees()
                    val options = ScanBarcodeActivity.retryPolicy
                    // If no options are set, this throws before any scanner or executor is
                    // created.
                    Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")
                    val provider = MlContext.getInstance().get(ScannerProvider::class.java)
                    // Scanner tasks are cached per options object, so frames sharing options reuse
                    // one task.
                    val scannerTask = provider.taskCache.get(options) as ScannerTask
                    var executor: Executor? = options.executor
                    val selector = provider.executorSelector
                    // An executor configured on the options takes precedence, and the provider's
                    // default executor is used only when none is set.
                    if (executor == null) {
                        executor = selector.executorProvider.get()
                    }
                    val logger = LibraryLoader.getInstance(BarcodeLogging.options())
                    val detector: MobileVisionBase = BarcodeScannerImpl(options, scannerTask, executor, logger)
                    val image = frame.getImage()!!
                    // Timing starts before validation and conversion, so the logged duration
                    // covers building the input frame.
                    val startTime = SystemClock.elapsedRealtime()
                    val validRotation = rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270
                    Preconditions.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", validRotation)
                    Preconditions.checkArgument(
                        "Only JPEG and YUV_420_888 are supported now",
                        image.format == 256 || image.format == 35
                    )
                    val planes = image.planes
                    val frameImage: Frame
                    val byteCount: Int
                    // In the JPEG path the single plane is decoded to a bitmap and rotated here,
                    // so the Frame carries upright pixels. In the YUV path the image is kept and
                    // the rotation is passed along separately.
                    if (image.format == 256) {
                        byteCount = image.planes[0].buffer.limit()
                        Preconditions.checkArgument("Only JPEG and YUV_420_888 are supported now", image.format == 256)
                        val jpegPlanes = image.planes
                        if (jpegPlanes == null || jpegPlanes.size != 1) {
                            throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                        }
                        val buffer = jpegPlanes[0].buffer
                        (buffer as Buffer).rewind()
                        val remaining = buffer.remaining()
                        val bytes = ByteArray(remaining)
                        buffer.get(bytes)
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                        val width = image.width
                        val height = image.height
                        // A rotation of 0 copies the region unchanged, while other angles apply a
                        // filtered rotation matrix. Example: a 640x480 image rotated 90 degrees
                        // becomes a 480x640 bitmap.
                        val rotated = if (rotation == 0) {
                            Bitmap.createBitmap(bitmap, 0, 0, width, height)
                        } else {
                            val matrix = Matrix()
                            matrix.postRotate(rotation.toFloat())
                            Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                        }
                        frameImage = Frame(rotated)
                    } else {
                        // Every non-null plane buffer is rewound so the detector reads each plane
                        // from its start.
                        for (plane in planes) {
                            if (plane.buffer != null) {
                                (plane.buffer as Buffer).rewind()
                            }
                        }
                        frameImage = Frame(image, image.width, image.height, rotation)
                        // The byte count is estimated as 1.5 times the first plane's limit,
                        // because 4:2:0 chroma adds half the luma size. Example: a 307200-byte
                        // luma plane gives 460800.
                        byteCount = image.planes[0].buffer.limit() * 3 / 2
                    }
                    val format = image.format
                    val height = image.height
                    val width = image.width
                    // The logging options are rebuilt for each frame, but the logger comes from a
                    // lazily created shared cache keyed by those options. Both steps run while
                    // holding the UsageLoggers class lock.
                    val usageLogger = synchronized(UsageLoggers::class.java) {
                        val builder = OptionsBuilder()
                        builder.name = "vision-common"
                        builder.enabled = true
                        builder.level = 1
                        val loggingOptions = builder.build()
                        synchronized(UsageLoggers::class.java) {
                            if (UsageLoggers.cache == null) {
                                UsageLoggers.cache = LazyCache(2)
                            }
                            UsageLoggers.cache.get(loggingOptions) as UsageLogger
                        }
                    }
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    val event = LogEvent.INPUT_IMAGE_CONSTRUCTION
                    val now = SystemClock.elapsedRealtime()
                    val lastLogTimes = usageLogger.lastLogTimes
                    // Log image construction at most once every 30 seconds
                    if (lastLogTimes.get(event) == null
                        || now - (lastLogTimes.get(event) as Long) > TimeUnit.SECONDS.toMillis(30L)
                    ) {
                        // Storing now first starts the next 30-second window before the event is
                        // built.
                        lastLogTimes.put(event, now)
                        val infoBuilder = ImageInfoBuilder()
                        // Formats not listed map to UNKNOWN_FORMAT. Format 256 is not listed, so
                        // frames from the JPEG path are logged with that value.
                        infoBuilder.format = when (format) {
                            -1 -> ImageFormatType.BITMAP
                            35 -> ImageFormatType.YUV_420_888
                            842094169 -> ImageFormatType.YV12
                            16 -> ImageFormatType.NV16
                            17 -> ImageFormatType.NV21
                            else -> ImageFormatType.UNKNOWN_FORMAT
                        }
                        infoBuilder.source = ImageSource.ANDROID_MEDIA_IMAGE
                        // Masking with 0x7fffffff clears the sign bit, so non-negative values pass
                        // unchanged and a negative one loses only its sign bit. Example: 460800
                        // stays 460800.
                        infoBuilder.size = byteCount and 0x7fffffff
                        infoBuilder.height = height and 0x7fffffff
                        infoBuilder.width = width and 0x7fffffff
                        infoBuilder.durationMs = elapsed and 0x7fffffffffffffffL
                        infoBuilder.rotation = rotation and 0x7fffffff
                        val info = ImageInfo(infoBuilder)
                        val factory = ScopedComponentFactory()
                        factory.eagerInstances = info
                        val payload = EventPayload(factory)
                        val appIdTask = usageLogger.appIdTask
                        // The app id comes from the logger's task only if that task has already
                        // succeeded. Otherwise the library version is used, so this step never
                        // waits on the task.
                        val appId = if (appIdTask.isSuccessful()) {
                            appIdTask.getResult() as String
                        } else {
                            LibraryVersion.instance.getVersion(usageLogger.libraryName)
                        }
                        // The event is sent from the worker executor rather than the calling
                        // thread.
                        WorkerExecutor.INSTANCE.execute(LocaleTask(usageLogger, payload, event, appId, 1))
                    }
                    // Under the detector's lock, a closed detector gives a failed task with code
                    // 14. A frame narrower or shorter than 32 pixels gives code 3. Any other frame
                    // is submitted with the detector's cancel token. Example: 640x480 is
                    // submitted, while 16x480 fails.
                    val resultTask = synchronized(detector) {
                        if (detector.f.get()) {
                            Tasks.forException(DetectorException("This detector is already closed!", 14))
                        } else if (frameImage.width >= 32 && frameImage.height >= 32) {
                            detector.s.submit(
                                detector.X,
                                ProcessCallable(1, detector, frameImage),
                                detector.A.token as CancelToken
                            )
                        } else {
                            Tasks.forException(DetectorException("InputImage width and height should be at least 32!", 3))
                        }
                    }
                    val handler = BarcodeResultHandler(activity)
                    val successListener = SuccessAdapter(0, handler)
                    // Successful results reach the activity's handler on the main thread. The
                    // completion listener runs on success or failure and closes the frame through
                    // CallbackRouter kind 15.
                    resultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
                    resultTask.addOnCompleteListener(CallbackRouter(frame, 15))
                }
            }
        }
    }

    /**
     * Each kind stores the completer where its owner will complete it later, and returns a tag
     * string that names the future.
     */
    override fun close(completer: FutureAdapter.Completer): String = when (kind) {
        1 -> {
            val controller = target as Camera2ControlController
            // Kind 1 does not store the completer directly but hands it to a task run on the
            // controller's executor.
            val task = IndexedTask(4, controller, completer)
            controller.mExecutor.execute(task)
            "addCaptureRequestOptions"
        }

        2 -> {
            val pipeline = target as CaptureProcessorPipeline
            synchronized(pipeline.lock) {
                pipeline.closeCompleter = completer
                "CaptureProcessorPipeline-close"
            }
        }

        4 -> {
            val reader = target as androidx.camera.core.m_2
            synchronized(reader.a) {
                reader.k = completer
                "ProcessingImageReader-close"
            }
        }

        else -> {
            (target as androidx.camera.view.f).k.set(completer)
            "textureViewImpl_waitForNextFrame"
        }
    }

    /**
     * Kind 13 returns whether the report was enqueued. After a success the report file is deleted,
     * and a failed delete only logs a warning while still counting as a success.
     */
    override fun handleReport(task: Task): Any? = when (kind) {
        13 -> {
            val success: Boolean
            if (task.isSuccessful()) {
                val report = task.getResult() as SessionReport
                val logger = CrashLogger.DEFAULT
                logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId())
                val file = report.getReportFile()
                if (file.delete()) {
                    logger.debug("Deleted report file: " + file.path)
                } else {
                    logger.warn("Crashlytics could not delete report file: " + file.path, null)
                }
                success = true
            } else {
                Log.w(
                    "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException()
                )
                success = false
            }
            success
        }

        else -> {
            // The task's outcome is copied into the completion source. A failed task that carries
            // no exception leaves the source untouched.
            val source = target as TaskCompletionSource
            if (task.isSuccessful()) {
                source.setResult(task.getResult())
            } else if (task.getException() != null) {
                source.setException(task.getException())
            }
            null
        }
    }

    /**
     * Resets the uploader's store and always returns null.
     */
    override fun execute(): Any? {
        (target as Uploader).store.reset()
        return null
    }

    override fun evaluate(d: Double): Double = when (kind) {
        8 -> {
            val space = target as RgbSpace
            // The input is clamped to the space's range before decoding, so out-of-range inputs
            // decode as the nearest endpoint.
            val clamped = MathUtils.clamp(d, space.minValue, space.maxValue)
            space.decodeFunction.evaluate(clamped)
        }

        else -> {
            val params = target as TransferParams
            // The curve is piecewise: from the threshold upward it is (scale*d+offset)^gamma +
            // powerOffset, and below it is linearOffset + linearScale*d. Example: with threshold
            // 0.04, scale 1, offset 0, gamma 2 and powerOffset 0, d=0.5 gives 0.25.
            if (d >= params.threshold) {
                Math.pow(params.scale * d + params.offset, params.gamma) + params.powerOffset
            } else {
                params.linearOffset + params.linearScale * d
            }
        }
    }

    /**
     * Schedules an immediate topic sync only when auto-init is enabled, an operation is pending
     * and no sync is already scheduled.
     */
    override fun onSuccess(value: Any?) {
        val messaging = target as FirebaseMessaging
        val topicSync = value as TopicSync
        val autoInit = messaging.g
        val enabled = synchronized(autoInit) {
            autoInit.a()
            // When c is null, the value from messaging.a.g() is used instead.
            autoInit.c ?: messaging.a.g()
        }
        if (enabled && topicSync.store.peekOperation() != null) {
            // syncScheduled is read while holding the topicSync lock.
            val scheduled = synchronized(topicSync) {
                topicSync.syncScheduled
            }
            if (!scheduled) {
                topicSync.scheduleSync(0L)
            }
        }
    }

    /**
     * Runs the target script through JavaAdapter.a with the given context and returns its result.
     */
    override fun run(context: external.sdk.pendo.io.mozilla.javascript.Context): Any? =
        JavaAdapter.a(target as Script, context)
}
