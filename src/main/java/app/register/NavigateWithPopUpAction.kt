package app.register

import f5.c0_2

object NavigateWithPopUpAction : Function1<c0_2, Unit> {
    override fun invoke(navigate: c0_2) {
        // Navigates to Routes.startRoute with PopUpToInclusiveBuilder as the pop-up option.
        navigate.a(Routes.startRoute, PopUpToInclusiveBuilder)
    }
}
