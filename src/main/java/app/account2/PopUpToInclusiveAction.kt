package app.account2

import androidx.navigation.PopUpToBuilder

/**
 * Passed to popUpTo by NavigateToRouteBuilder; every call sets inclusive to true.
 */
object PopUpToInclusiveAction : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
