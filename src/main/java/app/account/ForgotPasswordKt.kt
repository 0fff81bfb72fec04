package app.account

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import account.RequestPasswordReset
import account.AccountState
import account.AccountStore
import account.RequestPasswordResetSuccessful
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackScreenView
import mvi.MviState as UnitObject
import app.di.AnalyticsEvent
import app.symptoms.DefaultClickButton as LoadingIndicator
import app.symptoms.TopBarWithTitle
import app.symptoms.snackbarHost
import app.textfield.BasicText as BodyText
import app.textfield.TextField
import provider.asString
import buttons.PrimaryButton as Button

/**
 * Screen entry point: it collects the store's state, remembers the address last submitted and
 * hands that address to onClose once a reset request has finished successfully.
 */
@Composable
fun ForgotPasswordScreen(
    accountStore: AccountStore,
    modifier: Modifier = Modifier,
    onClose: (String) -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    TrackScreenView(AnalyticsEvent.ViewForgotPassword)

    // Get a coroutine scope for dispatching store actions
    val scope = rememberCoroutineScope()

    // State inside the screen -- change of state causes recomposition
    val accountState by accountStore.state.collectAsState()
    // Holds the last submitted address, not the text being typed; the form keeps its own copy, and
    // this one is set only on submit so onClose reports exactly what was sent.
    var email by remember { mutableStateOf("") }

    // Close the screen once the password reset request has succeeded
    val resetSuccessful = !accountState.inProgress && accountState.data is RequestPasswordResetSuccessful
    // Keyed on the boolean, so the effect reruns only when success flips on or off, not on every
    // state emission; the condition is checked again inside so a flip back to false does nothing.
    LaunchedEffect(resetSuccessful) {
        if (!accountState.inProgress && accountState.data is RequestPasswordResetSuccessful) onClose(email)
    }

    // The email is stored before dispatching, so it is already set by the time the store reports
    // success and the effect above reads it.
    ForgotPasswordContent(
        accountState,
        modifier,
        onSubmit = { newEmail ->
            email = newEmail
            accountStore.launchDispatch(RequestPasswordReset(newEmail), scope)
        },
        onNavigateBack = onNavigateBack
    )
}

/**
 * Renders a given account state without touching the store: errors go to a snackbar, the
 * field-level username error goes under the input, and a loading overlay appears while a request
 * runs.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ForgotPasswordContent(
    accountState: UnitObject<out AccountState>,
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // Remembered so the same host state survives recomposition; it is shared between the effect
    // that shows messages and the host placed inside the form.
    val snackbarState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Show every new error in an indefinite snackbar
    LaunchedEffect(accountState.error) {
        // The effect is keyed on error but reads failure's message; when there is no failure
        // message, nothing is shown.
        val error = accountState.failure?.message
        if (error != null) {
            snackbarState.showSnackbar(
                error,
                duration = SnackbarDuration.Indefinite
            )
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                stringResource(R.string.forgot_password_screen),
                navigationIcon = { onNavigateBack() }
            )
        }
    ) {
        // A refused address is named under the field, while the snackbar shows the server's
        // message.
        val errorMessage = accountState.usernameError.asString(context)
        // The form gets its own fill and padding instead of the Scaffold's content padding.
        ForgotPasswordForm(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            errorMessage,
            snackbarState,
            onSubmit
        )
    }

    // Composed after the Scaffold, so it sits above the form and exists only while inProgress is
    // true.
    if (accountState.inProgress) LoadingIndicator()
}

/**
 * Owns the typed email in local state; both the button and the keyboard's Send action submit that
 * current value.
 */
@Composable
fun ForgotPasswordForm(
    modifier: Modifier = Modifier,
    errorMessage: String?,
    snackbarState: SnackbarHostState,
    onSubmit: (String) -> Unit = {}
) {
    Column(modifier) {
        var email by remember { mutableStateOf("") }

        // Field Label
        BodyText(
            stringResource(R.string.forgot_password_body),
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        )
        Spacer(Modifier.height(36.dp))

        // Field
        Box(
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            EmailInputField(email, errorMessage, { email = it }, { onSubmit(email) })
        }

        // This host and the spacer below both take weight 1, so they split the free height
        // equally, with the host kept at least 56dp tall.
        snackbarHost(
            snackbarState,
            Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 56.dp)
        )
        Spacer(Modifier.weight(1f))

        // Save Button
        Box(
            Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            // Enabled only for non-blank text; an input of just spaces keeps the button disabled.
            SubmitButton(email.isNotBlank(), { onSubmit(email) })
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun SubmitButton(
    enabled: Boolean = false,
    onClick: () -> Unit = { }
) {
    Button(
        stringResource(R.string.forgot_password_button),
        onClick,
        enabled = enabled
    )
}

/**
 * Email field that shows an error state whenever errorMessage is non-blank, and an empty
 * supporting text when it is null.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailInputField(
    value: String = "",
    errorMessage: String?,
    onValueChange: (email: String) -> Unit = {},
    onSubmit: () -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    TextField(
        value, onValueChange,
        placeholder = stringResource(R.string.forgot_password_label_email),
        isError = !errorMessage.isNullOrBlank(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
        keyboardActions = KeyboardActions(onSend = {
            if (!value.isBlank()) {
                // The keyboard is hidden before submitting; a blank value skips both steps,
                // matching the disabled button.
                keyboardController?.hide()
                onSubmit()
            }
        }),
        supportingText = errorMessage ?: "",
    )
}
