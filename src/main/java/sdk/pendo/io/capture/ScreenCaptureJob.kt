/*
 * Captures a screen with coroutines. startCapture launches on the main dispatcher, then switches
 * to the IO dispatcher. There it flushes Tracing, serializes the given root views to a JSON array
 * and hands the activity plus this object, as a BitmapCallback, to CaptureResultHandler. When
 * onCapture receives a bitmap, it saves the bitmap with the stored JSON and then notifies the
 * listener. The JSON is state shared between the two phases, so onCapture relies on an earlier
 * capture having set it.
 */
package sdk.pendo.io.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.capturedata.BitmapSaver
import sdk.pendo.io.fragment.Tracing
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.screenshot.BitmapCallback
import sdk.pendo.io.views.CaptureResultHandler
import sdk.pendo.io.views.ViewTreeSerializer

internal class ScreenCaptureJob(
    private var listener: CaptureListener
) : CoroutineScope, BitmapCallback {

    /**
     * A SupervisorJob stops one failed capture coroutine from cancelling the scope or other
     * captures started from it.
     */
    private var job: Job = SupervisorJob()
    private val exceptionHandler = CaptureExceptionHandler(this)
    private var screenJson: JSONArray? = null

    interface CaptureListener {
        fun onCaptureComplete()
    }

    fun startCapture(
        activity: Activity,
        rootViews: HashSet<View>
    ): Job {
        return launch {
            captureInBackground(activity, rootViews)
        }
    }

    private suspend fun captureInBackground(
        activity: Activity,
        rootViews: HashSet<View>
    ) {
        withContext(Dispatchers.IO) {
            try {
                Tracing.flush()
                // A null serializer result becomes an empty array, so screenJson is non-null once
                // this step runs.
                val viewTree = ViewTreeSerializer.serialize(rootViews, true) ?: JSONArray()
                screenJson = viewTree
                // This runs only after screenJson is assigned, so a callback into onCapture from
                // here sees this capture's view tree.
                CaptureResultHandler.handle(activity, this@ScreenCaptureJob)
            } catch (e: Exception) {
                PendoLogger.e(e, "Screen capture background operation")
            }
        }
    }

    override fun getCoroutineContext(): CoroutineContext {
        // The context is rebuilt on each access, but job and exceptionHandler are the same
        // instances, so every launch shares one parent job.
        return Dispatchers.Main + job + exceptionHandler
    }

    private fun notifyListener() {
        listener.onCaptureComplete()
    }

    private fun saveBitmap(bitmap: Bitmap) {
        BitmapSaver.save(screenJson, bitmap)
    }

    override fun onCapture(bitmap: Bitmap) {
        saveBitmap(bitmap)
        notifyListener()
    }

    // Logs uncaught coroutine failures on the main dispatcher.
    private class CaptureExceptionHandler(
        private val scope: ScreenCaptureJob
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            scope.launch(Dispatchers.Main) {
                PendoLogger.e(exception)
            }
        }
    }
}
