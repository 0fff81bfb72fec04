/*
 * A keyboard action whose every call moves focus down through the FocusManager it was built with;
 * the KeyboardActionScope is not used.
 */
package app.account2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class DismissKeyboardAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope): Unit {
        focusManager.moveFocus(FocusDirection.Down)
        return Unit
    }
}
