/*
 * Shows the camera permission dialog from four string resources. The primary button runs
 * CameraPermissionRequest, which closes the dialog and asks for camera access. The secondary
 * button runs ScanRestarter, which ends the scan activity as cancelled.
 */
package app.register

import android.app.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.symptoms.dialogBody
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class CameraPermissionDialog(private val activity: ScanBarcodeActivity) {
    @Composable
    operator fun invoke(dialog: Dialog) {
        val title = stringResource(R.string.camera_permission_request_title)
        val body = stringResource(R.string.camera_permission_request_body)
        val buttonTextPrimary = stringResource(
            R.string.camera_permission_request_button_primary,
        )
        val buttonTextSecondary = stringResource(R.string.camera_permission_request_button_secondary)
        // No icon is passed. The actions are built again on each composition and hold the dialog
        // and activity passed in.
        dialogBody(
            icon = null,
            title = title,
            text = body,
            ctaLabelPrimary = buttonTextPrimary,
            ctaActionPrimary = CameraPermissionRequest(dialog, activity),
            ctaLabelSecondary = buttonTextSecondary,
            ctaActionSecondary = ScanRestarter(activity),
        )
    }
}
