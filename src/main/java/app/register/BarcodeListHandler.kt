package app.register

import app.pairing.PairingRepository
import app.pairing.PairingRequest
import app.pairing.PairingSource
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class BarcodeListHandler(private val activity: ScanBarcodeActivity) : (List<ac.a_2>?) -> Unit {
    override fun invoke(barcodeList: List<ac.a_2>?) {
        // Null or empty results return early, and the camera is not released.
        if (barcodeList.isNullOrEmpty()) return

        // Picks the first barcode whose raw value matches barcodePattern. A missing raw value is
        // tested as an empty string.
        val barcode = barcodeList.find {
            ScanBarcodeActivity.barcodePattern.b(it.a.d()?.let { raw -> dg.r_2.d1(10, raw) } ?: "")
        } ?: return

        (activity.scanLogger.value as w5.e_2).a(
            "Barcode(" +
                    "format=${barcode.a.u().let { if (it <= 4096 && it != 0) it else -1 }}, " +
                    "displayValue=${barcode.a.e()}, " +
                    "boundingBox=${barcode.a.w()}, " +
                    "corners=${barcode.a.b()}" +
                    ")"
        )

        // The camera is released and vibration fires only after a matching barcode is found.
        activity.releaseCamera()
        activity.vibrate()

        (activity.scanRepository.value as PairingRepository).submit(
            PairingRequest(
                barcode.a.d()?.let { raw -> dg.r_2.d1(10, raw) } ?: "",
                PairingSource.SCANNED_BARCODE
            ),
            t7.a_2.q(activity)
        )
    }
}
