package app.register

import androidx.navigation.NavOptionsBuilder

object NavigateWithPopUpAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Pops up to Routes.startRoute, with PopUpToInclusiveBuilder as the pop-up option.
        navigate.popUpTo(Routes.startRoute, PopUpToInclusiveBuilder)
    }
}
