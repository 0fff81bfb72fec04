package app.register

import android.content.Context
import android.content.Intent
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class LaunchScannerAction(
    val launcher: c.k_2<Intent, androidx.activity.result.a_2>,
    val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // The intent is explicit, so it targets ScanBarcodeActivity, and results return through
        // launcher.
        val intent = Intent(context, ScanBarcodeActivity::class.java)
        launcher.a(intent)
    }
}
