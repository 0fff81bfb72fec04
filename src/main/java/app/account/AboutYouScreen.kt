/*
 * Keeps three text fields in saveable state and dispatches CreateAccount to the account store when
 * the continue button is pressed. The birthdate string goes through parseBirthdate at that point.
 * The store's state drives everything else. Its error list feeds a snackbar through
 * AccountSignUpFormEffect. A running job composes DefaultClickButton. An AccountCreated model with
 * no job running calls onAccountCreated once. ContinueButton is a separate composable so the
 * keyboard controller is read in composition and handed to the click action.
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import account.AccountCreated
import account.AccountStore
import account.CreateAccount
import app.di.AnalyticsEvent
import app.di.Navigator
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import app.symptoms.snackbarHost
import app.theme.LocalDimens
import buttons.PrimaryButton
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.BirthdateField
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent
import com.brisatro.myzio.android.common.parseBirthdate

/**
 * Second sign-up step, "Tell us about yourself": first name, last name and birthdate (MMDDYYYY).
 * The store creates the account with the credentials kept by the first step; once created,
 * onAccountCreated is called.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AboutYouScreen(
    accountStore: AccountStore,
    modifier: Modifier = Modifier,
    onAccountCreated: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    TrackEvent(AnalyticsEvent.ViewSignupAboutYourself)
    // Each new store state recomposes the screen; the two effects below key on fields of it.
    val state by accountStore.state.collectAsState()
    // The scope is cancelled when this screen leaves the composition; launchDispatch is given it
    // for CreateAccount.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarState = remember { SnackbarHostState() }
    // rememberSaveable keeps the typed text across activity recreation, not just recomposition.
    val firstName = rememberSaveable { mutableStateOf("") }
    val lastName = rememberSaveable { mutableStateOf("") }
    // Held as raw digits in month, day, year order; the button needs exactly 8 characters before
    // parseBirthdate runs.
    val birthdate = rememberSaveable { mutableStateOf("") }

    // Keyed on state.error, so the snackbar effect reruns only when the error list changes, not on
    // every recomposition. An equal error list does not show it again.
    LaunchedEffect(state.error) { AccountSignUpFormEffect(state, snackbarState, context) }
    // The key is the whole condition, so the effect restarts only when it flips. For example,
    // inProgress going true to false with an AccountCreated model restarts it with true and calls
    // onAccountCreated once. The restart back to false does nothing because of the check inside.
    LaunchedEffect(!state.inProgress && state.model is AccountCreated) {
        if (!state.inProgress && state.model is AccountCreated) onAccountCreated()
    }

    // The Scaffold's content padding is not used, which is why the lint warning is suppressed on
    // the function.
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.about_you_title), navigationIcon = onBack) },
    ) {
        Column(Modifier.fillMaxSize().padding(LocalDimens.current.screenPadding)) {
            LabeledTextField(firstName.value, R.string.signup_label_firstname) { firstName.value = it }
            Spacer(Modifier.height(16.dp))
            LabeledTextField(lastName.value, R.string.signup_label_lastname) { lastName.value = it }
            Spacer(Modifier.height(16.dp))
            // ImeAction.Done because the birthdate is the last field of the form.
            BirthdateField(
                birthdateValue = birthdate.value,
                label = stringResource(R.string.signup_label_birthdate),
                imeAction = ImeAction.Done,
            ) { birthdate.value = it }
            // weight(1f) gives the snackbar host the leftover height of the column, which pushes
            // the continue button to the bottom.
            snackbarHost(snackbarState, Modifier.weight(1f))
            // Enabled only when both names have a non-blank character and the birthdate has
            // exactly 8 characters. Whitespace-only names, or 7 or 9 digits, keep it disabled. The
            // action gets the state holders themselves; its lambda receives three strings and
            // parses the third before building CreateAccount.
            ContinueButton(
                enabled = firstName.value.isNotBlank() && lastName.value.isNotBlank() && birthdate.value.length == 8,
                navigator = LocalAnalytics.current,
                onDismiss = SubmitThreeFieldsAction({ first, last, date ->
                    accountStore.launchDispatch(CreateAccount(first, last, date.parseBirthdate()), scope)
                }, firstName, lastName, birthdate),
            )
        }
    }

    // Composed only while a store job runs; it leaves the composition when inProgress turns false.
    if (state.inProgress) DefaultClickButton()
}

/** The create-account button: tracks the click, hides the keyboard, then calls onDismiss. */
@Composable
fun ContinueButton(enabled: Boolean, navigator: Navigator?, onDismiss: () -> Unit) {
    // Composition locals can only be read during composition, so the controller is fetched here
    // rather than inside the click.
    val keyboardController = LocalSoftwareKeyboardController.current
    PrimaryButton(
        stringResource(R.string.about_you_button),
        DismissAction(navigator, keyboardController, onDismiss),
        Modifier.fillMaxWidth().semantics(properties = AboutYouContinueButtonSemantics),
        enabled,
    )
}
