/*
 * Callable object that moves focus one step downward through the given FocusManager when invoked.
 */
package app.account2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class CloseAction(
    private val navigator: FocusManager,
) : () -> Unit {
    override fun invoke() {
        navigator.moveFocus(FocusDirection.Down)
    }
}
