/*
 * Adapts a no-argument callback into a ButtonAction handler that ignores the action.
 */
package messages

import app.di.ButtonAction

class ActionOnClick(private val onClick: () -> Unit) : (ButtonAction) -> Unit {
    override fun invoke(it: ButtonAction) { onClick() }
}
