/*
 * Primary action of the camera permission dialog, which closes the dialog and then starts the
 * activity's permission launcher for CAMERA.
 */
package app.register

import android.app.Dialog
import com.brisatro.myzio.android.register.ScanBarcodeActivity

class CameraPermissionRequest(
    private val dialog: Dialog,
    private val activity: ScanBarcodeActivity,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        val launcher = activity.getCameraPermission
        launcher.launch("android.permission.CAMERA")
    }
}
