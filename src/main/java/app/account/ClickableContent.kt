/*
 * Composable-lambda wrapper that calls CreateAccountButton with the captured click action, the
 * captured changed flags with bit 1 set through o0_2.L0, and the default flags.
 */
package app.account

import app.input.o0_2
import h1.i_2

class ClickableContent(
    val onClick: Function0<Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int,
    ): Unit {
        val flags = o0_2.L0(changedFlags or 1)
        CreateAccountButton(onClick, composer, flags, defaultFlags)
        return Unit
    }
}
