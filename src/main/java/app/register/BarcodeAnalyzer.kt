package app.register

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.brisatro.myzio.android.register.ScanBarcodeActivity
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * The scanner's frame analyzer: each camera frame goes to ML Kit's barcode scanner (CODE 39 and
 * Data Matrix) and the barcodes it finds to [BarcodeListHandler]. A frame is closed once its scan
 * is complete, so the next one can come.
 */
class BarcodeAnalyzer(private val activity: ScanBarcodeActivity) : ImageAnalysis.Analyzer {
    @ExperimentalGetImage
    override fun analyze(frame: ImageProxy) {
        // A frame with no image is closed at once.
        val image = frame.image ?: return frame.close()
        val scanner = BarcodeScanning.getClient(ScanBarcodeActivity.retryPolicy)
        scanner
            .process(InputImage.fromMediaImage(image, frame.imageInfo.rotationDegrees))
            .addOnSuccessListener(BarcodeListHandler(activity))
            .addOnCompleteListener {
                frame.close()
                scanner.close()
            }
    }
}
