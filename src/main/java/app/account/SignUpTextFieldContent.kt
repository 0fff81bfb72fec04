/*
 * Composable-lambda wrapper that calls PasswordField with the captured label, text, change
 * callback and done callback. The captured changed flags are passed with bit 1 set through
 * o0_2.L0, and no default flags are passed.
 */
package app.account

import app.input.o0_2
import h1.i_2

class SignUpTextFieldContent(
    val label: String,
    val value: String,
    val onValueChange: Function1<String, Unit>,
    val onDone: Function1<String, Unit>,
    val changedFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int,
    ): Unit {
        PasswordField(
            label,
            value,
            onValueChange,
            onDone,
            composer,
            o0_2.L0(changedFlags or 1),
        )
        return Unit
    }
}
