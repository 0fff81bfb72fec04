package app.register

import androidx.navigation.PopUpToBuilder as j0_2

object PopUpToInclusiveBuilder : Function1<j0_2, Unit> {
    override fun invoke(popUpTo: j0_2) {
        // Applied as the popUpTo option by NavigateWithPopUpAction; it sets only the inclusive flag.
        popUpTo.inclusive = true
    }
}
