/*
 * Builds a Compose screen where the user sets a new password using a reset token.
 * ResetPasswordScreen collects AccountStore state and calls onSuccess or onFailure once a request
 * is no longer in progress and holds a matching result model. It hosts ResetPasswordForm inside a
 * Scaffold with a title bar. The form keeps both typed passwords in local remembered state and
 * shows per-field error text from the store. The button hands both raw strings to onSubmit, which
 * the screen builds from the store, the token and a composition-scoped coroutine scope.
 */
package app.account

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import account.AccountStore
import account.ResetPasswordSuccessful
import account.ResetPasswordUnsuccessful
import app.di.AnalyticsEvent
import account.AccountState
import provider.asString
import app.symptoms.snackbarHost
import buttons.PrimaryButton
import app.symptoms.TopBarWithTitle
import app.textfield.PasswordField
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import mvi.MviState
import app.symptoms.DefaultClickButton

@Composable
fun PasswordRulesSection(modifier: Modifier, snackbarHostState: SnackbarHostState) {
    // The box only hosts the snackbar, so the modifier passed in decides how much space the
    // snackbar area takes.
    Box(modifier = modifier) {
        snackbarHost(snackbarHostState)
    }
}

@Composable
fun PasswordField(
    value: String,
    errorMessage: String,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Delegates to the PasswordField overload that takes labelText. Done moves focus down to the
    // confirm field. Only non-whitespace text counts as an error, so "  " shows the length hint
    // instead.
    PasswordField(
        value = value,
        labelText = stringResource(id = R.string.reset_password_label_password),
        onValueChange = onValueChange,
        onDone = { focusManager.moveFocus(FocusDirection.Down) },
        isError = errorMessage.isNotBlank(),
        // Without an error the field shows the password hint
        supportingText = if (errorMessage.isBlank()) stringResource(R.string.account_error_password_length) else errorMessage
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConfirmPasswordField(
    value: String,
    errorMessage: String,
    onValueChange: (String) -> Unit,
) {
    // The controller can be null, hence the safe call on Done. With no error, the supporting text
    // here is empty rather than a hint.
    val keyboardController = LocalSoftwareKeyboardController.current
    PasswordField(
        value = value,
        labelText = stringResource(id = R.string.reset_password_label_confirm),
        onValueChange = onValueChange,
        onDone = { keyboardController?.hide() },
        isError = errorMessage.isNotBlank(),
        supportingText = errorMessage
    )
}

@Composable
fun ResetButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    PrimaryButton(
        text = stringResource(id = R.string.reset_password_button),
        onClick = onClick,
        enabled = enabled
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ResetPasswordScreen(
    accountStore: AccountStore,
    resetToken: String,
    modifier: Modifier = Modifier,
    onSuccess: () -> Unit = {},
    onFailure: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    AnalyticsEvent.ViewResetPassword.AnalyticsTracking()
    val state by accountStore.state.collectAsState()

    val scope = rememberCoroutineScope()

    // Runs again whenever the "finished successfully" flag flips
    DisposableEffect(!state.inProgress && state.model is ResetPasswordSuccessful) {
        // The key is the boolean itself, so this effect restarts only when the flag changes. The
        // inner check makes onSuccess fire only when the flag turns true, not when it turns false
        // again. For example, going from inProgress=true to inProgress=false with
        // ResetPasswordSuccessful fires the callback once, and later recompositions with the same
        // key do not fire it again.
        if (!state.inProgress && state.model is ResetPasswordSuccessful) {
            onSuccess()
        }
        onDispose { }
    }

    DisposableEffect(!state.inProgress && state.model is ResetPasswordUnsuccessful) {
        // Works the same way as the success effect, but for ResetPasswordUnsuccessful and
        // onFailure.
        if (!state.inProgress && state.model is ResetPasswordUnsuccessful) {
            onFailure()
        }
        onDispose { }
    }

    if (state.inProgress) {
        // Composed only while the store reports a request in progress.
        DefaultClickButton()
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                title = stringResource(id = R.string.reset_password_screen),
                navigationIcon = { onBack() },
            )
        },
    ) {
        // The token and scope are bound into onSubmit, so the form never touches the store
        // directly.
        ResetPasswordForm(
            modifier = Modifier.padding(32.dp),
            state = state,
            onSubmit = PasswordSubmitAction(accountStore, resetToken, scope)
        )
    }
}

@Composable
fun ResetPasswordForm(
    modifier: Modifier,
    state: MviState<AccountState>,
    onSubmit: (String, String) -> Unit,
) {
    val context = LocalContext.current
    // The state is remembered, so a snackbar that is showing is not lost when the form recomposes.
    val snackbarHostState = remember { SnackbarHostState() }
    val passwordErrorText = state.passwordError.asString(context)
    val confirmPasswordErrorText = state.confirmPasswordError.asString(context)

    // The typed values stay in this composable. The store only sees them when the button is
    // pressed.
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }

    // Show the submit error in the snackbar
    LaunchedEffect(state.error) {
        // A change in state.error cancels the previous effect and starts a new one. Nothing is
        // shown when the failure or its message is null.
        state.failure?.message?.let { snackbarHostState.showSnackbar(it) }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            PasswordField(
                value = password.value,
                onValueChange = { password.value = it },
                errorMessage = passwordErrorText,
            )
            Spacer(modifier = Modifier.height(32.dp))
            ConfirmPasswordField(
                value = confirmPassword.value,
                onValueChange = { confirmPassword.value = it },
                errorMessage = confirmPasswordErrorText,
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // weight(1f) gives this box the leftover column height, which pushes the button to the
        // bottom.
        PasswordRulesSection(Modifier.weight(1f), snackbarHostState)

        // Only checks that both fields are non-blank. For example, "abc" with "  " stays disabled.
        // Length and matching are not checked here.
        val isButtonEnabled = password.value.isNotBlank() && confirmPassword.value.isNotBlank()
        // The lambda reads both state values when clicked, so it always submits the latest text.
        ResetButton(
            enabled = isButtonEnabled,
            onClick = { onSubmit(password.value, confirmPassword.value) },
        )
    }
}
