/*
 * Composable-lambda wrapper that calls ForgotPasswordBody with the captured modifier, label,
 * snackbarState and change callback. The captured changed flags are passed with bit 1 set through
 * o0_2.L0, and the default flags are passed unchanged.
 */
package app.account

import app.input.o0_2
import c1.s3_2
import h1.i_2
import t1.f

class SignUpFieldContent(
    val modifier: f,
    val label: String,
    val snackbarState: s3_2,
    val onValueChange: Function1<String, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        changed: Int,
    ): Unit {
        ForgotPasswordBody(
            modifier,
            label,
            snackbarState,
            onValueChange,
            composer,
            o0_2.L0(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
