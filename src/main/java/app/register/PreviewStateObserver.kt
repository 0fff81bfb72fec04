package app.register

import androidx.camera.core.e_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.Observer
import com.brisatro.myzio.android.register.ScanBarcodeActivity
import java.util.concurrent.Executors

internal class PreviewStateObserver(
    private val activity: ScanBarcodeActivity,
    private val cameraController: e_2,
) : Observer<PreviewView.StreamState> {
    override fun onChanged(value: PreviewView.StreamState) {
        if (value == PreviewView.StreamState.STREAMING) {
            // A single thread keeps frames analyzed one at a time and in order.
            activity.barcodeAnalysisService = Executors.newSingleThreadExecutor()

            val cameraExecutor = activity.barcodeAnalysisService

            val observer = r.g0_2(activity, 16)

            // The analyzer and executor change together under the controller's lock, so neither is
            // seen half-updated.
            synchronized(cameraController.m) {
                val imageAnalysis = cameraController.l

                val executor = cameraExecutor

                val newAnalyzer = r.g0_2(observer, 3)

                synchronized(imageAnalysis.G0) {
                    imageAnalysis.f_3 = newAnalyzer
                    imageAnalysis.f0 = executor
                }

                // Only the first assignment of n sets c to 1 and calls l; later events just
                // replace n.
                if (cameraController.n == null) {
                    cameraController.c = 1
                    cameraController.l()
                }

                cameraController.n = observer
            }

            // Stop observing once the preview is streaming
            activity.cameraPreview.previewStreamState.removeObserver(this)
        }
    }
}
