package app.account2

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import account.AccountStore
import account.ChangePasswordSuccessful
import account.CurrentPasswordInvalid
import account.PasswordLengthInvalid
import account.PasswordNotMatch
import account.ValidationIssue
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import app.di.AnalyticsEvent
import mvi.MviEvent
import mvi.StoreState
import mvi.errors
import mvi.status
import app.symptoms.DefaultClickButton
import util.failureOrNull
import util.toMessage

/**
 * The change password form: three remembered text fields, field errors taken from the store state,
 * a snackbar host, and DefaultClickButton while the store is in progress.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AccountScreen(
    modifier: Modifier = Modifier,
    accountStore: AccountStore,
    onBack: () -> Unit = EmptyLambda,
    onError: (String) -> Unit = NoOpStringLambda
) {
    val screenModifier = modifier
    val backAction = onBack
    val errorAction = onError
    AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewProfileChangePassword)
    val focusManager = LocalFocusManager.current
    val appContext = LocalContext.current
    val accountState = accountStore.state.collectAsState()

    // The scope is created on first composition only. The same coroutine scope then survives
    // every recomposition.
    val coroutineScope = rememberCoroutineScope()

    // Each field's state is created once and remembered, so typed text persists across
    // recompositions.
    val firstNameState = remember { mutableStateOf("") }
    val lastNameState = remember { mutableStateOf("") }
    val emailState = remember { mutableStateOf("") }

    val stateValue = accountState.value as StoreState
    // Each field shows the issue of its own kind: the current password, the new password's
    // length, the confirmation's match.
    val firstErrorResolver = stateValue.fieldError(CurrentPasswordInvalid, R.string.change_password_error_current)
    val secondErrorResolver = stateValue.fieldError(PasswordLengthInvalid, R.string.change_password_error_length)
    val thirdErrorResolver = stateValue.fieldError(PasswordNotMatch, R.string.change_password_error_match)

    // The snackbar host state is remembered, so queued messages are not lost when the screen
    // recomposes.
    val snackbarHostState = remember { SnackbarHostState() }

    val currentStatus = (accountState.value as StoreState).status as? ChangePasswordSuccessful
    // This effect is keyed on the success state: once the store reports it, the message goes to
    // onError, which leaves it for the previous screen.
    LaunchedEffect(currentStatus) {
        currentStatus?.let { errorAction(it.message.resolveLabel(appContext)) }
    }
    val failure = accountState.value.failureOrNull()
    LaunchedEffect(failure) {
        failure?.let { snackbarHostState.showSnackbar(it.toMessage(appContext)) }
    }

    if ((accountState.value as StoreState).inProgress) {
        DefaultClickButton()
    }

    Scaffold(
        modifier = screenModifier,
        topBar = { TitleButtonLambda(backAction) },
    ) {
        PasswordFormContent(
            firstErrorResolver,
            firstNameState,
            secondErrorResolver,
            lastNameState,
            thirdErrorResolver,
            emailState,
            focusManager,
            snackbarHostState,
            accountStore,
            coroutineScope
        )
    }
}

/** The text id of the field's error when the store refused the input for that issue. */
@StringRes
private fun StoreState.fieldError(issue: ValidationIssue, @StringRes text: Int): Int? =
    errors.firstOrNull { it is MviEvent.Rejected && it.parameter == issue }?.let { text }
