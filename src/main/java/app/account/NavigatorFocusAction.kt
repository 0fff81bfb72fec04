/*
 * Ignores its receiver and calls the held object's i method with the fixed value 6.
 */
package app.account

import app.input.x0_2
import w1.i_2

class NavigatorFocusAction(
    val navigator: i_2,
) : Function1<x0_2, Unit> {
    override fun invoke(receiver: x0_2): Unit {
        navigator.i(6)
        return Unit
    }
}
