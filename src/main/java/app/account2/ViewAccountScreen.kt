/*
 * Shows and edits the account's "about me" details, backed by a profile feature and an account
 * store. ViewAccountScreen collects both state flows and reacts to finished account saves. It then
 * hands the states and two dispatching lambdas to ViewAccountContent. That composable keeps the
 * editable text fields, turns failures into snackbars, and lays out the form with a save button.
 * Saving dispatches UpdateAccount, and confirming the opt-out dialog dispatches
 * UpdateResearchConsent(false). Once the account store settles on AccountUpdated or
 * ResearchConsentSaved, GetProfile is dispatched again, and that reseeds the fields.
 */
package app.account2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brisatro.myzio.android.R
import account.AccountState
import account.AccountStore
import account.AccountUpdated
import account.UpdateResearchConsent
import account.ResearchConsentSaved
import account.UpdateAccount
import app.di.AnalyticsEvent
import com.brisatro.myzio.android.common.AnalyticsTracking
import app.profile.BaseProfile
import app.profile.ProfileAvailable
import app.profile.ProfileFeature
import app.profile.GetProfile
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import dialog.confirmDialog
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import mvi.MviState
import org.koin.androidx.compose.get
import util.failureOrNull
import util.toMessage
import java.time.format.DateTimeFormatter

/**
 * Wraps confirmDialog with positional arguments: onGetResearchConsent is the action paired with
 * the opt-out label, and cancelling runs an empty lambda.
 */
@Composable
fun UserResearchDialog(
    showDialog: MutableState<Boolean>,
    onGetResearchConsent: () -> Unit,
) {
    confirmDialog(
        showDialog,
        true,
        null,
        stringResource(R.string.user_research_participate_title),
        stringResource(R.string.user_research_optout_message),
        onGetResearchConsent,
        stringResource(R.string.user_research_optout_cta),
        {},
        stringResource(R.string.cta_cancel),
    )
}

/**
 * Produces eight digits with no separators, so 7 March 2001 formats as "03072001"; it seeds the
 * birthdate text field.
 */
val birthdateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMddyyyy")

/**
 * Returns null while the model is any BaseProfile other than ProfileAvailable, which makes callers
 * fall back to empty strings.
 */
fun MviState<out BaseProfile>.getProfileContent(): ProfileAvailable? =
    model as? ProfileAvailable

@Composable
fun ViewAccountContent(
    profileState: MviState<out BaseProfile>,
    accountState: MviState<out AccountState>,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = { },
    onGetResearchConsent: () -> Unit = { },
    onAccountUpdated: () -> Unit = { },
    onAccountSaved: (String, String, String, LocalDate) -> Unit = { _, _, _, _ -> }
) {
    // args and state
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scaffoldState = rememberScaffoldState()
    // The same state holder goes to both UserResearchDialog and AboutMeContent, so both work on
    // one visibility flag.
    val showDialog = remember { mutableStateOf(false) }
    // Keyed on the profile, so these four fields are seeded from the profile once it has loaded
    // and again after each refresh; typed edits are kept until then.
    val profile = profileState.getProfileContent()
    var firstNameState = remember(profile) {
        mutableStateOf(profileState.getProfileContent()?.firstName ?: "")
    }
    var lastNameState = remember(profile) {
        mutableStateOf(profileState.getProfileContent()?.lastName ?: "")
    }
    var usernameState = remember(profile) {
        mutableStateOf(profileState.getProfileContent()?.username ?: "")
    }
    var birthdateState = remember(profile) {
        // A missing profile or a null birthdate both give an empty field rather than a formatted
        // date.
        mutableStateOf(
            profileState.getProfileContent()?.birthdate?.toJavaLocalDate()?.format(birthdateFormatter) ?: ""
        )
    }
    // show the failures of both states as snackbars
    LaunchedEffect(accountState.failureOrNull(), profileState.failureOrNull()) {
        profileState.failureOrNull()?.let { failure ->
            scaffoldState.snackbarHostState.showSnackbar(failure.toMessage(context))
        }
        accountState.failureOrNull()?.let { failure ->
            val message = failure.toMessage(context)
            // Only account failures are filtered for null or empty text; profile failures are
            // always shown.
            if (!message.isNullOrEmpty()) {
                scaffoldState.snackbarHostState.showSnackbar(message)
            }
        }
    }
    // show or hide elements
    if (accountState.inProgress || profileState.inProgress) {
        // Drawn outside the Scaffold, and only while either state reports inProgress.
        DefaultClickButton()
    }
    // Confirming this dialog calls onAccountUpdated, not onGetResearchConsent. ViewAccountScreen
    // passes a lambda that dispatches UpdateResearchConsent(false), which is the opt-out.
    UserResearchDialog(showDialog, onAccountUpdated)
    // render stuff
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopBarWithTitle(
                title = stringResource(id = R.string.profile_about_me),
                navigationIcon = onBackPressed,
            )
        },
        bottomBar = {
            Surface(modifier = Modifier.padding(horizontal = 38.dp, vertical = 24.dp)) {
                // Receives the same state holders as AboutMeContent, so the values it hands to
                // onAccountSaved are the ones the user typed.
                SaveButtonContent(
                    onAccountSaved = onAccountSaved,
                    firstNameState = firstNameState,
                    lastNameState = lastNameState,
                    usernameState = usernameState,
                    birthdateState = birthdateState,
                )
            }
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        backgroundColor = Color.White,
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 50.dp)
                .padding(bottom = padding.calculateBottomPadding()),
        ) {
            // The whole form is one lazy item, so it is composed as a single block.
            item {
                AboutMeContent(
                    firstNameState = firstNameState,
                    lastNameState = lastNameState,
                    usernameState = usernameState,
                    birthdateState = birthdateState,
                    profileState = profileState,
                    focusManager = focusManager,
                    onGetResearchConsent = onGetResearchConsent,
                    showDialog = showDialog,
                )
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ViewAccountScreen(
    modifier: Modifier = Modifier,
    profileFeature: ProfileFeature = get(),
    accountStore: AccountStore = get(),
    onBackPressed: () -> Unit,
    onGetResearchConsent: () -> Unit,
    onAccountUpdated: (String) -> Unit,
) {
    AnalyticsTracking(AnalyticsEvent.ViewAboutMe)
    // args and state
    val profileState by profileFeature.state.collectAsState()
    val accountState by accountStore.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Non-null only once the store is idle with an AccountUpdated model; as an effect key, each
    // new such value triggers one callback.
    val accountUpdatedState = accountState.takeUnless { it.inProgress }?.model as? AccountUpdated
    LaunchedEffect(accountUpdatedState) {
        (accountState.takeUnless { it.inProgress }?.model as? AccountUpdated)?.let {
            // The message is resolved to text with the current context before it leaves the
            // screen.
            onAccountUpdated(it.message.resolveLabel(context))
        }
    }
    // reload the profile whenever the account has been saved
    val accountSaved = accountState.let {
        // A ResearchConsentSaved result counts as a save here, but it does not trigger the
        // onAccountUpdated callback.
        !it.inProgress && (it.model is AccountUpdated || it.model is ResearchConsentSaved)
    }
    LaunchedEffect(accountSaved) {
        // Runs on first composition and on every change of the key in either direction. The
        // profile is therefore fetched on entry, when a save finishes, and again when the next
        // save starts. The effect's own scope is passed in place of the screen scope.
        profileFeature.launchDispatch(GetProfile, this)
    }
    // render stuff
    ViewAccountContent(
        modifier = modifier,
        profileState = profileState,
        accountState = accountState,
        onBackPressed = onBackPressed,
        onGetResearchConsent = onGetResearchConsent,
        onAccountUpdated = {
            accountStore.launchDispatch(
                UpdateResearchConsent(false),
                scope,
            )
        },
        onAccountSaved = { firstName, lastName, username, birthdate ->
            accountStore.launchDispatch(
                UpdateAccount(
                    firstName,
                    lastName,
                    username,
                    birthdate,
                ),
                scope,
            )
        },
    )
}
