package app.account

import account.AccountState
import android.content.Context
import androidx.compose.material.SnackbarDuration as k3_2
import androidx.compose.material.SnackbarHostState as s3_2
import provider.asString
import mvi.MviState

suspend fun AccountSignUpFormEffect(
    accountState: MviState<AccountState>,
    snackbarState: s3_2,
    context: Context,
) {
    // Nothing is shown when there is no error message. Otherwise the Indefinite snackbar stays until it
    // is dismissed.
    val errorState = accountState.errorMessage
    if (errorState != null) {
        val message = errorState.asString(context)
        val duration = k3_2.Indefinite
        snackbarState.showSnackbar(message, duration = duration)
    }
}
