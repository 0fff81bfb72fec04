/*
 * Navigation options that pop the back stack up to the register graph route, removing that entry
 * as well via PopUpToInclusive2.
 */
package app.register

import androidx.navigation.NavOptionsBuilder

object NavigateOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(RegisterRoutes.graphRoute, PopUpToInclusive2)
    }
}
