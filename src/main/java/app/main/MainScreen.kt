/*
 * Builds the app's main screen shell. MainScreen picks an analytics event for the selected tab,
 * gets the profile and message features from Koin, and collects their state. On each ON_START it
 * dispatches GetProfile and GetMessages, then passes everything to MainContent. MainContent takes
 * all its data as parameters and lays out a Scaffold with a message/profile top bar, a bottom nav
 * bar, the caller's tab content, snackbars and a symptom-logging button. WelcomeHeader is a
 * separate top bar that greets the user by first name.
 */
package app.main

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent
import com.brisatro.myzio.android.common.onLifecycleEvent
import app.symptoms.ActionTextButton
import app.symptoms.ScaffoldWithNavBar
import app.symptoms.TopBarWithTitle
import app.di.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import message.GetMessages
import message.MessageData
import message.MessageFeature
import mvi.MviState
import org.koin.androidx.compose.get
import app.profile.BaseProfile
import app.profile.GetProfile
import app.profile.ProfileFeature
import theme.LocalZioColors

/**
 * The lint suppression is needed because the content slot only uses the Scaffold's bottom padding
 * and ignores its top padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MainContent(
    modifier: Modifier = Modifier,
    infoMessage: String? = null,
    errorMessage: String? = null,
    messageState: MviState<out MessageData>,
    profileState: MviState<BaseProfile>,
    selectedTab: MainTab,
    onTabSelected: (MainTab) -> Unit,
    onProfileClicked: () -> Unit,
    onAddSymptom: () -> Unit,
    tabContent: @Composable (Modifier) -> Unit
) {
    // Read here rather than in the click handler, because composition locals can only be read
    // during composition.
    val analytics = LocalAnalytics.current
    val scaffoldState = rememberScaffoldState()

    // The effect restarts whenever either message changes. showSnackbar suspends until its
    // snackbar is dismissed, so when both messages are set, the error only appears after the info
    // snackbar has gone.
    LaunchedEffect(infoMessage, errorMessage) {
        infoMessage?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
        }

        errorMessage?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
        }
    }

    val backgroundColor = LocalZioColors.current.background

    // Content gets the bottom padding minus 4.dp, so a 64.dp inset becomes 60.dp. A snackbar is
    // coloured as an error whenever its text equals errorMessage, which also applies to an info
    // message with the same text.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            Surface(elevation = 2.dp) {
                // The trailing lambda forwards top-bar profile taps to onProfileClicked.
                MessageContent(
                    messageState = messageState,
                    profileState = profileState,
                    selectedTab = selectedTab
                ) {
                    onProfileClicked()
                }
            }
        },
        bottomBar = {
            ScaffoldWithNavBar(
                modifier = Modifier.height(64.dp)
            ) {
                // The value returned by BottomNavItemsContent is invoked with the nav bar's
                // receiver `this`, so the items are built inside that scope.
                BottomNavItemsContent(
                    selectedTab = selectedTab,
                    state = messageState,
                    onTabSelected = { onTabSelected(it) },
                )(this)
            }
        },
        content = { paddingValues ->
            tabContent(Modifier.padding(bottom = paddingValues.calculateBottomPadding() - 4.dp))
        },
        snackbarHost = {
            SnackbarHost(hostState = it) { snackbarData ->
                Snackbar(
                    snackbarData = snackbarData,
                    backgroundColor = if (snackbarData.message == errorMessage) MaterialTheme.colors.error else SnackbarDefaults.backgroundColor
                )
            }
        },
        floatingActionButton = {
            if (profileState.model != null) {
                // Only reached when profileState.model is non-null, which makes the `!!` hold. The
                // button is disabled rather than hidden when symptomLoggingEnabled is false.
                ActionTextButton(
                    actionText = stringResource(id = R.string.button_log_symptoms),
                    enabled = profileState.model!!.symptomLoggingEnabled,
                    onClick = BottomTabClickAction(onAddSymptom, analytics, selectedTab)
                )
            }
        },
        backgroundColor = backgroundColor
    )
}

/**
 * This is the stateful entry point: it owns the feature lookups and their fetches, while
 * MainContent only renders what it is given.
 */
@Composable
fun MainScreen(
    modifier: Modifier = Modifier,
    infoMessage: String? = null,
    errorMessage: String? = null,
    selectedTab: MainTab,
    onTabSelected: (MainTab) -> Unit,
    onProfileClicked: () -> Unit,
    onAddSymptom: () -> Unit,
    tabContent: @Composable (Modifier) -> Unit
) {
    // Exhaustive over MainTab, so a new tab must get an analytics event here.
    val trackEvent: AnalyticsEvent = when (selectedTab) {
        MainTab.HOME -> AnalyticsEvent.ViewHome
        MainTab.HELP -> AnalyticsEvent.ViewProfileHelp
        MainTab.MESSAGES -> AnalyticsEvent.ViewMessagesTab
        MainTab.LOG -> AnalyticsEvent.ViewMyLogTab
    }
    TrackEvent(event = trackEvent)

    // Both features are resolved through Koin's compose `get`. Their `state` flows are what drive
    // the top bar, the nav items and the floating button.
    val profileFeature = get<ProfileFeature>()
    val messageFeature = get<MessageFeature>()
    
    // The `by` delegation makes each state change recompose this function and pass fresh state
    // down.
    val profileState by profileFeature.state.collectAsState()
    val messageState by messageFeature.state.collectAsState()

    // The fetch runs on every ON_START, including returns from the background, so profile and
    // messages are reloaded each time. Both dispatches share the supplied scope.
    onLifecycleEvent(Lifecycle.Event.ON_START) { scope: CoroutineScope ->
        profileFeature.launchDispatch(GetProfile, scope)
        messageFeature.launchDispatch(GetMessages, scope)
    }

    MainContent(
        modifier = modifier,
        infoMessage = infoMessage,
        errorMessage = errorMessage,
        selectedTab = selectedTab,
        messageState = messageState,
        profileState = profileState,
        onTabSelected = onTabSelected,
        onProfileClicked = onProfileClicked,
        onAddSymptom = onAddSymptom,
        tabContent = tabContent
    )
    MainScreenOverlay()
}

@Composable
fun WelcomeHeader(
    data: BaseProfile,
    onProfileClicked: (() -> Unit)?
) {
    // The string resource is formatted with firstName as its argument.
    val welcomeText = stringResource(R.string.home_welcome_text, data.firstName)
    TopBarWithTitle(
        title =  welcomeText,
        showLogo = true,
        actions = CenteredTopBar(state = data) {
                // onProfileClicked may be null; in that case taps on the top bar actions do
                // nothing.
                onProfileClicked?.invoke()
            }
    )
}
