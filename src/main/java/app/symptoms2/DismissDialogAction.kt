/*
 * Dismisses whichever snackbar the host state is currently showing, and does nothing when none is
 * shown.
 */
package app.symptoms2

import androidx.compose.material.SnackbarHostState

class DismissDialogAction(private val dialogState: SnackbarHostState) : () -> Unit {
  override fun invoke() {
    dialogState.currentSnackbarData?.dismiss()
  }
}
