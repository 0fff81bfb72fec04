/*
 * Handles barcode scan results from either a Kotlin function call or an ML Kit success callback,
 * since onSuccess simply forwards to invoke. It picks one barcode whose first 10 characters fit
 * the activity's pattern, logs its details, then releases the camera, vibrates and dispatches an
 * AssignMonitor action. The scan repository receives that action on the activity's lifecycle
 * scope.
 */
package app.register

import account.AssignMonitor
import account.InputType
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class BarcodeListHandler(private val activity: ScanBarcodeActivity) : (List<Barcode>?) -> Unit, OnSuccessListener<List<Barcode>> {
    override fun onSuccess(barcodeList: List<Barcode>?) = invoke(barcodeList)

    override fun invoke(barcodeList: List<Barcode>?) {
        // A null or empty result list ends the call without touching the camera.
        if (barcodeList.isNullOrEmpty()) return

        // A barcode with a null rawValue is tested as an empty string. For raw "ABCDEFGHIJKL",
        // only "ABCDEFGHIJ" is tested, and the same truncated value is dispatched below.
        val barcode = barcodeList.find {
            ScanBarcodeActivity.barcodePattern.matches(it.rawValue?.let { raw -> raw.take(10) } ?: "")
        } ?: return

        activity.scanLogger.value.i(
            "Barcode(" +
                    "format=${barcode.format.let { if (it <= 4096 && it != 0) it else -1 }}, " +
                    "displayValue=${barcode.displayValue}, " +
                    "boundingBox=${barcode.boundingBox}, " +
                    "corners=${barcode.cornerPoints?.toList()}" +
                    ")"
        )

        // The camera is released before dispatching, so no further frames reach this handler after
        // the match.
        activity.releaseCamera()
        activity.vibrate()

        activity.scanRepository.launchDispatch(
            AssignMonitor(
                barcode.rawValue?.let { raw -> raw.take(10) } ?: "",
                InputType.SCAN_BARCODE
            ),
            activity.lifecycleScope
        )
    }
}
