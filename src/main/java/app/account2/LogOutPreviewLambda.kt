package app.account2

import kotlin.jvm.internal.Lambda
import app.account2.NoOpAction
import account.AccountStore

internal object LogOutPreviewLambda : Lambda<Unit>(2), (h1.i_2, Int) -> Unit {
    override fun invoke(p1: h1.i_2, p2: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. The p1.x() path runs only when the result is
        // exactly 2 and p1.s() is true.
        if ((p2 and 0xb) == 2 && p1.s())
            p1.x()
        else
            run<Unit> {
                // Builds a new AccountStore and passes the NoOpAction object on every call that passes the check.
                ProfileSettingsScreen(
                    null,
                    NoOpAction,
                    AccountStore(),
                    null, null, null, null, null, null, null, null, null, null,
                    p1, 576, 0, 8185
                )
            }
    }
}
