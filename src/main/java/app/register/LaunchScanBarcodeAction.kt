/*
 * Starts the barcode-scanning activity through a launcher supplied by the caller, so the result
 * goes to whatever callback that launcher was registered with.
 */
package app.register

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class LaunchScanBarcodeAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        val intent = Intent(context, ScanBarcodeActivity::class.java)
        launcher.launch(intent)
    }
}
