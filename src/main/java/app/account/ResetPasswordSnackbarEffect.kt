package app.account

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import account.AccountState
import mvi.MviState

/** Shows an indefinite snackbar with the message of the current UI state's error, if there is one. */
internal suspend fun ResetPasswordSnackbarEffect(
    uiState: MviState<AccountState>,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // Returns without showing anything when there is no error or no message for it.
    val appError =
        getSnackbarError(uiState)
            ?.let { error ->
                getSnackbarMessage(error, context)
            }
            ?: return

    // With an indefinite duration this call suspends until the snackbar is dismissed.
    snackbarHostState.showSnackbar(appError, duration = SnackbarDuration.Indefinite)
}
