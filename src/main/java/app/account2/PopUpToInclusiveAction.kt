package app.account2

import androidx.navigation.PopUpToBuilder

/**
 * Passed to popUpTo by NavigateToRouteBuilder; every call sets a to true.
 */
object PopUpToInclusiveAction : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.a = true
    }
}
