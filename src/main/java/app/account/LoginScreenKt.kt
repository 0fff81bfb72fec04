/*
 * Renders the login form with Compose and links it to an account store, a session manager and
 * biometric authentication. LoginScreen collects the store's state and passes it into the
 * stateless LoginContent, which keeps the typed username and password itself and reports user
 * actions through callbacks. A password login is dispatched to the store as a LogIn action, and a
 * state whose data is LoggedIn triggers onSuccess. A biometric or device-credential login calls
 * onSuccess through the prompt callback and never goes through the store. The small button and
 * field composables wrap shared UI components, and most of the buttons record an analytics event
 * before running their callback.
 */
package app.account

import android.annotation.SuppressLint
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import account.AccountState
import account.AccountStore
import account.LogIn
import account.LoggedIn
import app.di.AnalyticsEvent
import app.di.BiometricLoginManager
import session.SessionManager
import mvi.MviState as ViewState
import provider.asString
import app.graphics.Logo
import buttons.PrimaryButton
import ui.buttons.OutlinedButton as SecondaryButton
import app.symptoms.DefaultClickButton as LoadingIndicator
import app.symptoms.snackbarHost as SnackBarWithDisposition
import app.symptoms.TopBarWithTitle
import app.textfield.TextField as AppTextField
import app.textfield.PasswordField as PasswordTextField
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import com.brisatro.myzio.android.common.Keyboard
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.keyboardAsState
import org.koin.androidx.compose.get

/**
 * Stateless form driven entirely by the given state and callbacks, which lets it be previewed or
 * tested with the defaults; a null onBiometricLogin hides the biometric button, and a null onBack
 * is passed on to the top bar.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun LoginContent(
    modifier: Modifier = Modifier,
    state: ViewState<AccountState> = ViewState(),
    onLogin: (username: String, password: String) -> Unit = { _, _ -> },
    onCreateAccount: (username: String, password: String) -> Unit = { _, _ -> },
    onForgotPassword: () -> Unit = {},
    onBiometricLogin: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
) {
    val localContext = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect restarts whenever state.error changes, and the restart cancels any snackbar still
    // waiting. The failure message stays on screen until it is dismissed or replaced, because its
    // duration is Indefinite.
    LaunchedEffect(state.error) {
        state.failure?.message?.let {
            snackbarHostState.showSnackbar(
                message = it,
                duration = SnackbarDuration.Indefinite,
            )
        }
    }

    if (state.inProgress) {
        LoadingIndicator()
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(navigationIcon = onBack)
        },
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val keyboard by keyboardAsState()
            // rememberSaveable keeps the typed credentials across configuration changes and
            // recreation, so they are not lost on rotation.
            var username: String by rememberSaveable { mutableStateOf("") }
            var password: String by rememberSaveable { mutableStateOf("") }

            // The logo makes room for the form while the soft keyboard is shown.
            if (keyboard != Keyboard.Opened) {
                // The logo and the snackbar Box below both take weight 1f, so they share the
                // leftover height equally. When the keyboard is open the logo is dropped, and the
                // Box takes all of that space.
                Logo(modifier = Modifier.weight(1f).padding(vertical = 8.dp))
            }

            Column(modifier = Modifier.padding(horizontal = 32.dp)) {
                UsernameField(
                    value = username,
                    error = state.usernameError.asString(LocalContext.current),
                    onValueChange = {
                        username = it
                    },
                )

                Spacer(Modifier.height(24.dp))

                // The keyboard Done action calls onLogin with the current fields directly, so it
                // is not gated by the non-blank rule that enables the login button.
                PasswordField(
                    value = password,
                    error = state.passwordError.asString(LocalContext.current),
                    onValueChange = {
                        password = it
                    },
                    onDone = {
                        onLogin(username, password)
                    },
                )

                Spacer(Modifier.height(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    if (onBiometricLogin != null) {
                        BiometricLoginButton(onClick = { onBiometricLogin() })
                    } else {
                        // The weighted spacer takes the biometric button's place so that
                        // SpaceBetween still pushes the forgot-password button to the end of the
                        // row.
                        Spacer(Modifier.weight(1f))
                    }
                    ForgotPasswordButton(onClick = { onForgotPassword() })
                }
            }

            Box(modifier = Modifier.weight(1f)) {
                SnackBarWithDisposition(snackbarHostState = snackbarHostState)
            }

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The button stays disabled until both fields contain a non-whitespace character;
                // for example, a username of "  " keeps it disabled.
                LoginButton(
                    enabled = username.isNotBlank() && password.isNotBlank(),
                    onClick = {
                        onLogin(
                            username,
                            password,
                        )
                    },
                )
                Spacer(Modifier.height(16.dp))
                // Whatever has been typed is passed on, so the account-creation flow can start
                // with the same credentials.
                CreateAccountButton(onClick = { onCreateAccount(username, password) })
            }
        }
    }
}

/**
 * Wires LoginContent to the account store, biometric manager and session manager, which come from
 * Koin by default. It turns store state and biometric results into a single onSuccess call.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    accountStore: AccountStore = get(),
    biometricLoginManager: BiometricLoginManager = get(),
    sessionManager: SessionManager = get(),
    onCreateAccount: (username: String, password: String) -> Unit = { _, _ -> },
    onSuccess: () -> Unit = {},
    onForgotPassword: () -> Unit = {},
    onBack: (() -> Unit)? = null,
) {
    AnalyticsTracking(AnalyticsEvent.ViewLogin)
    val state = accountStore.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val activity = LocalContext.current
    // The button needs biometrics to be available and a stored session token, while the automatic
    // prompt below uses isBiometricEnabled instead, so the two checks can give different answers.
    val canUseBiometrics = biometricLoginManager.isBiometricAvailable() && sessionManager.hasSessionToken()

    // The prompt is shown only when the current context is a FragmentActivity, which androidx
    // BiometricPrompt requires; in any other context the lambda does nothing.
    val showBiometricPrompt: () -> Unit = {
        val onAuthenticated: () -> Unit = { onSuccess() }
        if (activity is FragmentActivity) {
            // No negative button: device credential authentication is allowed.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometrics_title))
                .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                .build()
            BiometricPrompt(activity, BiometricAuthCallback(onAuthenticated)).authenticate(promptInfo)
        }
    }

    // A constant key makes this run once when the screen enters composition, so the prompt opens
    // automatically just on first display.
    LaunchedEffect(true) {
        if (biometricLoginManager.isBiometricEnabled() && sessionManager.hasSessionToken()) {
            showBiometricPrompt()
        }
    }
    // Keyed on the whole state value, so the check runs again each time the store emits an unequal
    // state. Success is reported once loading has finished and the data is LoggedIn; onDispose has
    // nothing to release.
    DisposableEffect(state.value) {
        val value = state.value
        if (!value.inProgress && value.data is LoggedIn) {
            onSuccess()
        }
        onDispose { }
    }
    LoginContent(
        modifier = modifier,
        state = state.value,
        onLogin = { username,
                    password,
            ->
            accountStore.launchDispatch(
                LogIn(
                    username, password,
                ), coroutineScope,
            )
        },
        onCreateAccount = onCreateAccount,
        onForgotPassword = onForgotPassword,
        onBiometricLogin = if (canUseBiometrics) showBiometricPrompt else null,
        onBack = onBack,
    )
}

/**
 * Text button that records the biometric-login click event before starting the prompt.
 */
@Composable
fun BiometricLoginButton(onClick: () -> Unit) {
    val analytics = LocalAnalytics.current
    TextButton(
        onClick = {
            analytics.track(AnalyticsEvent.ClickBiometricLogin)
            onClick()
        },
    ) {
        Text(stringResource(R.string.login_action_biometrics))
    }
}

/**
 * Secondary button that records a signup click before calling onClick.
 */
@Composable
fun CreateAccountButton(onClick: () -> Unit = {}) {
    val analytics = LocalAnalytics.current
    val text = stringResource(R.string.login_action_create_account)
    SecondaryButton(
        text,
        {
            analytics.track(AnalyticsEvent.ClickSignup)
            onClick()
        },
    )
}

/**
 * Plain text button; unlike the other buttons it records no analytics event.
 */
@Composable
fun ForgotPasswordButton(onClick: () -> Unit) {
    TextButton(onClick = { onClick() }) {
        Text(stringResource(R.string.login_action_forgot_password))
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginButton(enabled: Boolean = false, onClick: () -> Unit = {}) {
    val analytics = LocalAnalytics.current
    val text = stringResource(R.string.login_action_login)
    // testTagsAsResourceId exposes Compose test tags as resource ids, so UI Automator tests can
    // find the button.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(top = 24.dp)
        .semantics { testTagsAsResourceId = true }
    PrimaryButton(
        text,
        {
            analytics.track(AnalyticsEvent.ClickLogin)
            onClick()
        },
        buttonModifier,
        enabled,
    )
}

/**
 * Password input whose error text both sets the error style and appears as the field's message; an
 * empty or blank error means no error state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordField(
    value: String,
    error: String,
    onValueChange: (String) -> Unit,
    onDone: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    PasswordTextField(
        value,
        Modifier.fillMaxWidth(),
        stringResource(R.string.login_label_password),
        { onValueChange(it) },
        {
            // The soft keyboard is hidden before the callback runs, so the form is not covered
            // while a login starts.
            keyboardController?.hide()
            onDone(value)
        },
        error.isNotBlank(),
        error,
    )
}

/**
 * Email-style username input. The Next action moves focus down to the following field, which in
 * LoginContent is the password field.
 */
@Composable
fun UsernameField(
    modifier: Modifier = Modifier,
    value: String,
    error: String,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    AppTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        label = stringResource(R.string.login_label_username),
        isError = error.isNotBlank(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        supportingText = error,
    )
}
