package app.register

import android.app.Dialog
import app.dialogs.PermissionDialog
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class CameraPermissionDialog(private val activity: ScanBarcodeActivity) : (Dialog, h1.i_2, Int) -> Unit {
    override fun invoke(dialog: Dialog, composer: h1.i_2, changed: Int) {
        composer.e(-2055515805)
        // The title, body and primary label pass the same key as the enclosing group.
        val title = androidx.fragment.app.n_2.e(R.string.camera_permission_request_title, composer, -2055515805)
        val body = androidx.fragment.app.n_2.e(R.string.camera_permission_request_body, composer, -2055515805)
        val buttonTextPrimary = androidx.fragment.app.n_2.e(
            R.string.camera_permission_request_button_primary,
            composer,
            -2055515805
        )
        // The secondary label comes from a different helper than the other three strings.
        val buttonTextSecondary = t7.a_2.I(R.string.camera_permission_request_button_secondary, composer)
        composer.G()
        // The primary button dismisses the dialog and asks for camera permission. The secondary
        // button finishes the activity as cancelled.
        PermissionDialog.show(
            title,
            body,
            buttonTextPrimary,
            buttonTextSecondary,
            CameraPermissionRequest(dialog, activity),
            ScanRestarter(activity),
            composer,
            0,
            0,
        )
    }
}
