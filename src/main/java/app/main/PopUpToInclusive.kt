package app.main

import androidx.navigation.PopUpToBuilder

/**
 * Pop-up-to configuration that sets the builder's flag to true.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {

    override fun invoke(popUp: PopUpToBuilder) {
        // Saves the state of the popped tabs, so a tab opened again comes back as it was left.
        popUp.saveState = true
    }
}
