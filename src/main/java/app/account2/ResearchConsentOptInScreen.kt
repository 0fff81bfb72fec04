/*
 * Shows the research agreement web page with decline and accept buttons, and drives the consent
 * decision through the shared AccountStore. Accepting dispatches UpdateResearchConsent(true). The
 * screen then reacts only to the store's collected state: a failure appears as a snackbar that
 * stays until dismissed, onGranted is called once the model becomes ResearchConsentGranted, and
 * DefaultClickButton is composed while inProgress is true. Declining, from either the top bar
 * navigation icon or the outlined button, only calls onDecline and dispatches nothing.
 */
package app.account2

import app.di.AnalyticsEvent
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.DefaultClickButton
import buttons.PrimaryButton
import ui.buttons.OutlinedButton
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackEvent
import com.brisatro.myzio.android.common.WebPage
import app.symptoms.TopBarWithTitle
import account.AccountStore
import account.ResearchConsentGranted
import account.UpdateResearchConsent
import androidx.compose.runtime.rememberCoroutineScope
import org.koin.androidx.compose.get
import util.failureOrNull
import util.toMessage

/**
 * The content lambda ignores the padding that Scaffold passes in, which this lint check would
 * otherwise flag.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ResearchConsentOptInScreen(
    modifier: Modifier = Modifier,
    accountStore: AccountStore = get(),
    onDecline: () -> Unit = { },
    onGranted: () -> Unit = { },
) {
    TrackEvent(event = AnalyticsEvent.ViewSignupResearchAgreement)

    // Collected as Compose state, so every emission from the store recomposes the screen, and all
    // reads below see the same snapshot.
    val state by accountStore.state.collectAsState()
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()

    // The message stays in the snackbar until it is dismissed
    LaunchedEffect(state.failureOrNull()) {
        // Keyed on the failure, so a new failure cancels the waiting snackbar and shows its own
        // message. No failure shows nothing.
        val failure = state.failureOrNull()
        if (failure != null) {
            scaffoldState.snackbarHostState.showSnackbar(
                message = failure.toMessage(context),
                duration = SnackbarDuration.Indefinite
            )
        }
    }

    // Keyed on the model, so onGranted fires once per change to a granted model, and also right
    // away if the store is already granted when the screen appears.
    LaunchedEffect(state.model) {
        if (state.model is ResearchConsentGranted) {
            onGranted()
        }
    }

    // Composed alongside the scaffold, not in place of it, so the page stays visible while the
    // update runs.
    if (state.inProgress) {
        DefaultClickButton()
    }

    Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = {
                TopBarWithTitle(
                    title = stringResource(id = R.string.user_research_optin_screen_title),
                    navigationIcon = onDecline
                )
            },
            snackbarHost = { SnackbarHost(it) }
    ) {
        Column {
            Box(modifier = Modifier.weight(1f)) {
                // The offset draws the page 28dp higher without changing its laid-out size, and
                // the weighted box still gives it all the height left above the button row.
                WebPage(
                    url = stringResource(id = R.string.user_research_agreement_url),
                    modifier = Modifier.offset(y = (-28).dp)
                )
            }

            Row(modifier = Modifier.padding(horizontal = 28.dp).padding(bottom = 28.dp)) {
                OutlinedButton(
                    text = stringResource(id = R.string.user_research_optin_decline_button),
                    onClick = onDecline,
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(24.dp))

                // Each tap dispatches the update again, and the outcome reaches this screen only
                // through the state effects above.
                PrimaryButton(
                    text = stringResource(id = R.string.user_research_optin_accept_button),
                    onClick = { accountStore.launchDispatch(UpdateResearchConsent(true), scope) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
