package app.main

import app.di.ButtonAction
import app.di.Cta

/**
 * An action that executes when a CTA is selected.
 *
 * @param onSelect A callback that receives the CTA's button action
 * @param state The CTA whose action is passed on
 */
class ItemSelectAction(
    private val onSelect: (ButtonAction) -> Unit,
    private val state: Cta
) : () -> Unit {
    /**
     * Passes the CTA's button action to the onSelect callback.
     */
    override fun invoke() {
        // Reads state.action when clicked, not when the handler is created.
        val action = state.action
        onSelect.invoke(action)
    }
}
