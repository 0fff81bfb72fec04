/*
 * Wraps a ButtonAction callback as a no-argument function that passes the bound Cta's action.
 */
package app.main

import app.di.ButtonAction
import app.di.Cta

class TabSelectedCallback(
    private val onTabSelected: (ButtonAction) -> Unit,
    private val tab: Cta
) : () -> Unit {
    override fun invoke() = onTabSelected(tab.action)
}
