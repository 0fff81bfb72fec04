package app.register

import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.Observer
import com.brisatro.myzio.android.register.ScanBarcodeActivity
import java.util.concurrent.Executors

internal class PreviewStateObserver(
    private val activity: ScanBarcodeActivity,
    private val cameraController: ImageAnalysis,
) : Observer<PreviewView.StreamState> {
    override fun onChanged(value: PreviewView.StreamState) {
        if (value == PreviewView.StreamState.STREAMING) {
            // A single thread keeps frames analyzed one at a time and in order.
            activity.barcodeAnalysisService = Executors.newSingleThreadExecutor()

            val cameraExecutor = activity.barcodeAnalysisService

            val observer = BarcodeAnalyzer(activity)

            // Frames from now on go to the barcode analyzer on that thread.
            cameraController.setAnalyzer(cameraExecutor, observer)

            // Stop observing once the preview is streaming
            activity.cameraPreview.previewStreamState.removeObserver(this)
        }
    }
}
