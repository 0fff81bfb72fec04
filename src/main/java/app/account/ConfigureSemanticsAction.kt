package app.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** Keyboard action that moves focus down to the next field. */
internal class ConfigureSemanticsAction(
    val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    /**
     * Every keyboard action moves focus down, and the scope argument is never read.
     */
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
