/*
 * Maps a button pressed in the scan dialog to the scanning activity's next step. SCAN_BARCODE
 * dismisses the dialog and starts the camera again. ENTER_MANUALLY and HOME each finish the
 * activity with their own result code, and any other action finishes it with RESULT_CANCELED.
 */
package com.brisatro.myzio.android.register

import android.app.Activity
import android.app.Dialog
import app.di.ButtonAction

class ScanActionHandler(
    private val dialog: Dialog,
    private val activity: ScanBarcodeActivity
) : (ButtonAction) -> Unit {

    override fun invoke(actionType: ButtonAction) {
        when (actionType) {
            ButtonAction.ENTER_MANUALLY -> {
                activity.finishWithResult(ScanBarcodeActivity.RESULT_BARCODE_SCAN_ABORT_ATTEMPTS_REACHED)

             }

            ButtonAction.HOME -> {
                activity.finishWithResult(ScanBarcodeActivity.RESULT_BARCODE_SCAN_DISPATCH_INVALID_INPUT)
            }

            ButtonAction.SCAN_BARCODE -> {
                dialog.dismiss()

                activity.startCamera()
            }

            else -> {
                activity.finishWithResult(Activity.RESULT_CANCELED)
            }
        }
    }
}
