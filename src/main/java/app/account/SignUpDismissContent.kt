/*
 * Composable-lambda wrapper that calls ForgotPasswordButton with the dismiss action and the
 * captured changed flags with bit 1 set through o0_2.L0.
 */
package app.account

import app.input.o0_2
import h1.i_2

class SignUpDismissContent(
    val changedFlags: Int,
    val onDismiss: Function0<Unit>,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int,
    ): Unit {
        val flags = o0_2.L0(changedFlags or 1)
        ForgotPasswordButton(onDismiss, composer, flags)
        return Unit
    }
}
