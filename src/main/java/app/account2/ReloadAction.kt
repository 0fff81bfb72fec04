/*
 * When invoked, asks the held FocusManager to move focus to the next element below.
 */
package app.account2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ReloadAction(val reloader: FocusManager): () -> Unit {
    override fun invoke() {
        reloader.moveFocus(FocusDirection.Down)
    }
}
