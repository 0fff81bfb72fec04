/*
 * Each keyboard action call moves focus down through the stored FocusManager and ignores the given
 * KeyboardActionScope; nothing else happens.
 */
package app.account2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class HideSnackbarAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope): Unit {
        focusManager.moveFocus(FocusDirection.Down)
        return Unit
    }
}
