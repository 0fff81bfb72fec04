package app.account

import app.input.o0_2
import app.input.r2_2
import account.AccountState
import android.content.Context
import c1.k3_2
import c1.s3_2
import mvi.MviState

suspend fun AccountSignUpFormEffect(
    accountState: MviState<AccountState>,
    snackbarState: s3_2,
    context: Context,
) {
    // Nothing is shown when r2_2.n yields null. Otherwise the Indefinite snackbar stays until it
    // is dismissed.
    val errorState = r2_2.n(accountState)
    if (errorState != null) {
        val message = o0_2.A0(errorState, context)
        val duration = k3_2.Indefinite
        snackbarState.b(message, duration = duration)
    }
}
