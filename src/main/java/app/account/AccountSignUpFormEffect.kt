package app.account

import account.AccountState
import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import provider.asString
import mvi.MviState

suspend fun AccountSignUpFormEffect(
    accountState: MviState<AccountState>,
    snackbarState: SnackbarHostState,
    context: Context,
) {
    // Nothing is shown when there is no error message. Otherwise the Indefinite snackbar stays until it
    // is dismissed.
    val errorState = accountState.errorMessage
    if (errorState != null) {
        val message = errorState.asString(context)
        val duration = SnackbarDuration.Indefinite
        snackbarState.showSnackbar(message, duration = duration)
    }
}
