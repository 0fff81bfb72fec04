/*
 * Pop-up-to option that also removes the target destination itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
