/*
 * Maps a button action to one of three callbacks by the action's enum ordinal, and ignores any
 * other ordinal.
 */
package app.main

import app.di.ButtonAction
import app.dashboard.PackageCardModel

class TipDetailsActionHandler(
    private val onPrimaryClick: () -> Unit,
    private val onDismissClick: () -> Unit,
    private val uiState: PackageCardModel
    , private val onLinkClick: (String) -> Unit
) : (ButtonAction) -> Unit {
    override fun invoke(action: ButtonAction) {
        // Matched by the position of the action in ButtonAction
        when (action.ordinal) {
            10 -> onPrimaryClick()
            16 -> {
                 // Without a link URL in the card model this action does nothing, so onLinkClick
                 // never receives null.
                 val link = uiState.linkUrl ?: return
                 onLinkClick(link)
            }
            13 -> onDismissClick()

            else -> Unit
        }
    }
}
