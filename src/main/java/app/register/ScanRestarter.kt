/*
 * Finishes the scan activity with RESULT_CANCELED and no result data.
 */
package app.register

import android.app.Activity
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class ScanRestarter(private val activity: ScanBarcodeActivity) : () -> Unit {
    override fun invoke() {
        activity.finishWithResult(Activity.RESULT_CANCELED, null)
    }
}
