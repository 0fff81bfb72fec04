/*
 * Runs the first sign-up step. CreateAccountWithStore watches the account store, and
 * CreateAccountBody keeps the three fields and shows the store's errors. The button dispatches
 * ValidateAccount with the username and both passwords. Username and password can be seeded from
 * the caller; the confirmation field always starts empty. When the store's model becomes
 * AccountValidated with no job running, onContinue is called once. LabeledTextField is the plain
 * labelled field this step and the next one share.
 */
package app.account

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AccountState
import account.AccountStore
import account.AccountValidated
import account.ValidateAccount
import app.di.AnalyticsEvent
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import app.symptoms.snackbarHost
import app.textfield.PasswordField
import app.textfield.TextField
import app.theme.LocalDimens
import buttons.PrimaryButton
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent
import mvi.MviState

/**
 * First sign-up step: username and the password twice. The store checks and keeps them
 * (ValidateAccount); once they pass, onContinue opens the next step. onShare is taken for the
 * route's sake; nothing on this step shares a text.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CreateAccountWithStore(
    accountStore: AccountStore,
    modifier: Modifier = Modifier,
    username: String? = null,
    password: String? = null,
    onContinue: () -> Unit = {},
    onBack: () -> Unit = {},
    onShare: (String, String) -> Unit = { _, _ -> },
) {
    TrackEvent(AnalyticsEvent.ViewSignup)
    // Each new store state recomposes this screen and is passed down to CreateAccountBody whole.
    val state by accountStore.state.collectAsState()
    // The scope is cancelled when the screen leaves the composition; launchDispatch is given it
    // for ValidateAccount.
    val scope = rememberCoroutineScope()

    // Keyed on the whole condition, so it restarts only when the condition flips. An
    // AccountValidated model with inProgress going true to false calls onContinue once; the
    // restart on false does nothing.
    LaunchedEffect(!state.inProgress && state.model is AccountValidated) {
        if (!state.inProgress && state.model is AccountValidated) onContinue()
    }

    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.create_account_screen), navigationIcon = onBack) },
    ) {
        // Null seeds become empty strings, so those fields start blank.
        CreateAccountBody(state, username ?: "", password ?: "") { user, password1, password2 ->
            accountStore.launchDispatch(ValidateAccount(user, password1, password2), scope)
        }
    }

    // Composed only while a store job runs.
    if (state.inProgress) DefaultClickButton()
}

/** The three fields, the store's error in a snackbar, and the continue button. */
@Composable
fun CreateAccountBody(
    uiState: MviState<AccountState>,
    username: String,
    password: String,
    onConfirm: (String, String, String) -> Unit,
) {
    val context = LocalContext.current
    val snackbarState = remember { SnackbarHostState() }
    // The seeds are read only when the state is first created; later changes to the username or
    // password parameters do not replace typed text.
    val usernameState = rememberSaveable { mutableStateOf(username) }
    val passwordState = rememberSaveable { mutableStateOf(password) }
    val confirmState = rememberSaveable { mutableStateOf("") }

    // Reruns only when the error list changes, so an equal error list does not show the snackbar
    // again.
    LaunchedEffect(uiState.error) { AccountSignUpFormEffect(uiState, snackbarState, context) }

    Column(Modifier.fillMaxSize().padding(LocalDimens.current.screenPadding)) {
        LabeledTextField(usernameState.value, R.string.create_account_label_email) { usernameState.value = it }
        Spacer(Modifier.height(16.dp))
        // onDone does nothing here; submitting only happens through the button.
        PasswordField(
            value = passwordState.value,
            labelText = stringResource(R.string.create_account_label_password),
            onValueChange = { passwordState.value = it },
            onDone = {},
        )
        Spacer(Modifier.height(16.dp))
        PasswordField(
            value = confirmState.value,
            labelText = stringResource(R.string.create_account_label_confirm),
            onValueChange = { confirmState.value = it },
            onDone = {},
        )
        // weight(1f) lets the snackbar host fill the leftover height, keeping the button at the
        // bottom.
        snackbarHost(snackbarState, Modifier.weight(1f))
        // The holders are given in username, password, confirmation order, matching onConfirm's
        // parameters. The button only needs all three non-blank; format, length and matching are
        // left to the store's checks.
        PrimaryButton(
            stringResource(R.string.create_account_button),
            AnalyticsSubmitAction(LocalAnalytics.current, SubmitThreeFieldsActionCopy(onConfirm, usernameState, passwordState, confirmState)),
            enabled = usernameState.value.isNotBlank() && passwordState.value.isNotBlank() && confirmState.value.isNotBlank(),
        )
    }
}

/** A one-line text field with a label from the resources. */
@Composable
fun LabeledTextField(
    value: String,
    labelId: Int,
    onValueChange: (String) -> Unit,
) {
    // The label is resolved from labelId through stringResource, so labelId must be a string
    // resource.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(labelId),
    )
}
