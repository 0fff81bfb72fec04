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
import app.R
import app.account.AccountSaved
import account.AccountState
import account.AccountStore
import account.AccountUpdated
import account.ResearchConsentGranted
import app.account.ResearchConsentSaved
import account.UpdateAccount
import app.account2.AboutMeContent
import app.di.AnalyticsEvent
import com.brisatro.myzio.android.common.AnalyticsTracking
import app.account2.SaveButtonContent
import app.profile.BaseProfile
import app.profile.Birthdate
import app.profile.ProfileAvailable
import app.profile.ProfileFeature
import app.profile.RefreshProfile
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import app.symptoms.confirmDialog
import mvi.MviState
import app.threading.feedback
import org.koin.androidx.compose.get
import java.time.format.DateTimeFormatter

@Composable
fun UserResearchDialog(
    showDialog: MutableState<Boolean>,
    onGetResearchConsent: () -> Unit,
) {
    confirmDialog(
        show = showDialog,
        title = stringResource(R.string.user_research_participate_title),
        message = stringResource(R.string.user_research_optout_message),
        confirmText = stringResource(R.string.user_research_optout_cta),
        onConfirm = onGetResearchConsent,
        denyText = stringResource(R.string.cta_cancel),
        onDeny = {},
    )
}

/**
 * No separators are used, e.g. 5 March 1990 becomes "03051990". The field text built below must
 * parse back with this same pattern.
 */
val birthdateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMddyyyy")

/**
 * Null while the model is anything other than ProfileAvailable, e.g. still loading. Callers fall
 * back to "".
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
    onAccountSaved: (String, String, String, Birthdate) -> Unit = { _, _, _, _ -> }
) {
    // args and state
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scaffoldState = rememberScaffoldState()
    val showDialog = remember { mutableStateOf(false) }
    // remember has no key, so these four fields are seeded only once, from the profile present at
    // first composition. A profile that arrives later does not overwrite them, and neither do
    // typed edits.
    var firstNameState = remember {
        mutableStateOf(profileState.getProfileContent()?.firstName ?: "")
    }
    var lastNameState = remember {
        mutableStateOf(profileState.getProfileContent()?.lastName ?: "")
    }
    var usernameState = remember {
        mutableStateOf(profileState.getProfileContent()?.username ?: "")
    }
    var birthdateState = remember {
        mutableStateOf(
            profileState.getProfileContent()?.birthdate?.date?.format(birthdateFormatter) ?: ""
        )
    }
    // show feedback of both states and the latest account message as snackbars
    LaunchedEffect(accountState.feedback, profileState.feedback, accountState.messages) {
        profileState.feedback?.labelResolver?.let { labelResolver ->
            scaffoldState.snackbarHostState.showSnackbar(labelResolver.resolveLabel(context = context))
        }
        accountState.feedback?.labelResolver?.let { labelResolver ->
            scaffoldState.snackbarHostState.showSnackbar(labelResolver.resolveLabel(context = context))
        }
        accountState.messages.lastOrNull()?.labelResolver?.let { labelResolver ->
            val message = labelResolver.resolveLabel(context = context)
            // Blank labels are skipped rather than shown as an empty snackbar.
            if (!message.isNullOrEmpty()) {
                scaffoldState.snackbarHostState.showSnackbar(message)
            }
        }
    }
    // show or hide elements
    if (accountState.inProgress || profileState.inProgress) {
        DefaultClickButton()
    }
    // Confirming this dialog calls onAccountUpdated, not onGetResearchConsent. ViewAccountScreen
    // passes a lambda that dispatches ResearchConsentGranted(false), which is the opt-out.
    UserResearchDialog(showDialog, onAccountUpdated)
    // render stuff
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopBarWithTitle(
                title = stringResource(id = R.string.profile_about_me),
                onCtaClicked = onBackPressed,
            )
        },
        bottomBar = {
            Surface(modifier = Modifier.padding(horizontal = 38.dp, vertical = 24.dp)) {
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
    AnalyticsTracking(AnalyticsEvent.ViewAccount)
    // args and state
    val profileState by profileFeature.state.collectAsState()
    val accountState by accountStore.state.collectAsState()
    // Dispatches launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Null while a request is in flight, so the callback below fires only for a finished update.
    val accountUpdatedState = accountState.takeUnless { it.inProgress }?.model as? AccountUpdated
    // The effect is keyed on the model value, so an equal AccountUpdated does not fire
    // onAccountUpdated a second time.
    LaunchedEffect(accountUpdatedState) {
        (accountState.takeUnless { it.inProgress }?.model as? AccountUpdated)?.let {
            onAccountUpdated(it.message.resolveLabel(context))
        }
    }
    // reload the profile whenever the account has been saved
    val accountSaved = accountState.let {
        // True only once a save or consent change has finished, never while inProgress.
        !it.inProgress && (it.model is AccountSaved || it.model is ResearchConsentSaved)
    }
    // A Boolean key also fires on first composition and on every change in either direction. The
    // profile is therefore refreshed on entry, after each completed save, and when the state
    // leaves saved.
    LaunchedEffect(accountSaved) {
        // Passing the effect scope means a refresh still running is cancelled when the key changes
        // or the screen leaves composition.
        profileFeature.dispatch(RefreshProfile, this)
    }
    // render stuff
    ViewAccountContent(
        modifier = modifier,
        profileState = profileState,
        accountState = accountState,
        onBackPressed = onBackPressed,
        onGetResearchConsent = onGetResearchConsent,
        onAccountUpdated = {
            accountStore.dispatch(
                ResearchConsentGranted(false),
                scope,
            )
        },
        onAccountSaved = { firstName, lastName, username, birthdate ->
            accountStore.dispatch(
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
