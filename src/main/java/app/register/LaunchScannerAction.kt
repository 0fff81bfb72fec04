/*
 * Builds an explicit ScanBarcodeActivity intent from context and launches it through launcher,
 * whose registered callback then receives the activity's result.
 */
package app.register

import android.content.Context
import android.content.Intent
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class LaunchScannerAction(
    val launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>,
    val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(context, ScanBarcodeActivity::class.java)
        launcher.launch(intent)
    }
}
