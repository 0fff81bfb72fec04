package app.register

import androidx.navigation.NavOptionsBuilder as c0_2

object NavigateWithPopUpAction : Function1<c0_2, Unit> {
    override fun invoke(navigate: c0_2) {
        // Pops up to Routes.startRoute, with PopUpToInclusiveBuilder as the pop-up option.
        navigate.popUpTo(Routes.startRoute, PopUpToInclusiveBuilder)
    }
}
