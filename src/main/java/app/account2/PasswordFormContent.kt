/*
 * Lays out three password fields, a snackbar area and a submit button in one padded column. Each
 * field reads and writes its own MutableState, and errors arrive as optional string resource ids
 * that are turned into helper text. The button builds a SubmitPasswordAction from the same three
 * states. Because that action reads them only when clicked, it sends whatever text the fields hold
 * at that moment, through the AccountStore and the given scope.
 */
package app.account2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AccountStore
import app.symptoms.snackbarHost
import app.textfield.PasswordField
import buttons.PrimaryButton
import com.brisatro.myzio.android.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun PasswordFormContent(
    currentPasswordError: Int?,
    currentPassword: MutableState<String>,
    newPasswordError: Int?,
    newPassword: MutableState<String>,
    confirmPasswordError: Int?,
    confirmPassword: MutableState<String>,
    selection: FocusManager,
    snackbarHostState: SnackbarHostState,
    userRepository: AccountStore,
    scope: CoroutineScope
) {
    // The 36.dp padding applies to all four sides, so the fields, snackbar and button share the
    // same inset.
    Column(modifier = Modifier.padding(36.dp)) {
        // 1. Current Password Field Group
        val currentPwdVal = currentPassword.value
        val currentPwdLabel = stringResource(R.string.change_password_label_current)
        // A null error id gives a null error. The field then shows an empty helper, and its
        // error flag stays false.
        val currentPwdError = if (currentPasswordError == null) null else stringResource(currentPasswordError)
        // Each change handler is keyed on its own state object, so typing does not allocate a
        // new handler.
        val hCurrent = remember(currentPassword) { TextChangeLambda(currentPassword) }
        // Each field moves focus on Done. The confirm field uses SelectItemAction.
        PasswordField(
            currentPwdVal,
            labelText = currentPwdLabel,
            onValueChange = hCurrent,
            onDone = CloseAction(selection),
            isError = currentPasswordError != null,
            supportingText = currentPwdError ?: "",
        )

        // 2. New Password Field Group
        val newPwdVal = newPassword.value
        val newPwdLabel = stringResource(R.string.change_password_label_new)
        // An id such as R.string.x is resolved on every recomposition, so a changed id shows new
        // text at once.
        val newPwdError = if (newPasswordError == null) null else stringResource(newPasswordError)
        val newPwdHelper = newPwdError ?: ""
        val hNew = remember(newPassword) { TextStateUpdater(newPassword) }
        // The new field passes ReloadAction(selection) for onDone, while the other two pass
        // CloseAction(selection). These actions are built fresh on each recomposition, unlike the
        // remembered change handlers.
        PasswordField(
            newPwdVal,
            labelText = newPwdLabel,
            onValueChange = hNew,
            onDone = ReloadAction(selection),
            isError = newPasswordError != null,
            supportingText = newPwdHelper,
        )

        // 3. Confirm Password Field Group
        val confirmPwdVal = confirmPassword.value
        val confirmPwdLabel = stringResource(R.string.change_password_label_confirm)
        // Same id-to-text rule as the other fields: null means no error text and isError stays
        // false.
        val confirmPwdError = if (confirmPasswordError == null) null else stringResource(confirmPasswordError)
        val hConfirm = remember(confirmPassword) { TextStateUpdater(confirmPassword) }
        PasswordField(
            confirmPwdVal,
            labelText = confirmPwdLabel,
            onValueChange = hConfirm,
            onDone = CloseAction(selection),
            isError = confirmPasswordError != null,
            supportingText = confirmPwdError ?: "",
        )

        // Inside a Column, weight(1.0f) gives this box all leftover height. That pushes the button
        // to the bottom and places the snackbar just above it, centred at the box's bottom edge.
        Box(modifier = Modifier.weight(1.0f), contentAlignment = Alignment.BottomCenter) {
            // Snackbar host
            snackbarHost(snackbarHostState)
        }

        // Footer Button Group
        val buttonLabels = stringResource(R.string.change_password_button)

        // Enabled only when no field is blank
        val enabled = !currentPassword.value.isBlank() &&
                !newPassword.value.isBlank() &&
                !confirmPassword.value.isBlank()

        // Only blankness gates the button, so a field holding "   " keeps it disabled. Equality of
        // the new and confirm values is not checked here; all three strings go unchanged into
        // ChangePassword. The action object is rebuilt on each recomposition but still reads the
        // live state values on click.
        PrimaryButton(
            buttonLabels,
            SubmitPasswordAction(userRepository, scope, currentPassword, newPassword, confirmPassword),
            enabled = enabled,
        )
    }
}
