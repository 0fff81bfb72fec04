package app.register

import f5.j0_2

object PopUpToInclusiveBuilder : Function1<j0_2, Unit> {
    override fun invoke(popUpTo: j0_2) {
        // Applied as the popUpTo option by NavigateWithPopUpAction; it sets only the flag a.
        popUpTo.a = true
    }
}
