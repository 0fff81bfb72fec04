package app.register

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Applied as the popUpTo option by NavigateWithPopUpAction; it sets only the inclusive flag.
        popUpTo.inclusive = true
    }
}
