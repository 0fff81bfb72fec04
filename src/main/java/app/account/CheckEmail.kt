/*
 * Builds the check-email screen shown after a password reset request, and the route that connects
 * it to an AccountStore. CheckEmailRoute collects the store's state and passes three callbacks to
 * CheckEmailScreen: the primary button calls onRetry, the secondary button dispatches a new
 * RequestPasswordReset for the same address, and the top bar calls onCancel. CheckEmailScreen lays
 * out an illustration, a title, the body text and two buttons. PrimaryButton, SecondaryButton and
 * TextLinkButton each wrap one callback for their widget. While the store reports inProgress, the
 * route also composes DefaultClickButton after the screen.
 */
package app.account

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AccountStore
import account.RequestPasswordReset
import app.di.AnalyticsEvent
import app.icons.StatusIcon as StatusIllustration
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import app.textfield.BasicText
import app.textfield.Text
import app.theme.LocalDimens
import buttons.PrimaryButton as Button
import ui.buttons.TextButton
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking

/**
* Screen shown after a password reset was requested. Shows the email address
* in the body text, a primary and a secondary action and a top bar.
*
* @param modifier Root modifier.
* @param email The email address shown in the body text.
* @param onPrimaryClick Called when the primary button is tapped.
* @param onSecondaryClick Called when the secondary button is tapped.
* @param onTextLinkClick Called when the top bar is dismissed.
*/
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CheckEmailScreen(
    modifier: Modifier = Modifier,
    email: String = "",
    onPrimaryClick: () -> Unit = NoOpClickAction,
    onSecondaryClick: () -> Unit = NoOpBackAction,
    onTextLinkClick: () -> Unit = NoOpDismissAction,
) {
    // The content lambda ignores the Scaffold's padding argument, which the lint suppression
    // allows, so only the Column's own screen padding applies.
    Scaffold(
        modifier = modifier,
        topBar = { TextLinkButton(onTextLinkClick) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(LocalDimens.current.screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(64.dp))
            // Draws the CheckEmail type of StatusIllustration in a 200 dp square.
            StatusIllustration.Content(StatusIllustration.Type.CheckEmail, Modifier.size(200.dp))
            Spacer(Modifier.height(36.dp))
            Text(stringResource(R.string.check_email_title))
            Spacer(Modifier.height(LocalDimens.current.spacing))
            // The email is passed as the format argument of the body string resource.
            BasicText(
                stringResource(R.string.check_email_body, email),
            )
            // The weighted spacer takes all the leftover height. This keeps the buttons at the
            // bottom and leaves the Column's centered arrangement no free space to distribute.
            Spacer(Modifier.weight(1f))
            PrimaryButton(onPrimaryClick)
            SecondaryButton(onSecondaryClick)
        }
    }
}

@Composable
fun CheckEmailRoute(
    accountStore: AccountStore,
    emailAddress: String,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = NoOpRetryAction,
    onCancel: () -> Unit = NoOpCancelAction,
) {
    AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewProfileChangePasswordCheckEmail)
    // The scope survives recompositions and is cancelled when the route leaves composition. The
    // secondary action passes it to launchDispatch.
    val coroutineScope = rememberCoroutineScope()
    // Collected as Compose state, so a change in inProgress recomposes the route and shows or
    // hides DefaultClickButton.
    val accountState by accountStore.state.collectAsState()
    CheckEmailScreen(
        modifier = modifier,
        email = emailAddress,
        onPrimaryClick = onRetry,
        onSecondaryClick = { accountStore.launchDispatch(RequestPasswordReset(emailAddress), coroutineScope) },
        onTextLinkClick = onCancel,
    )
    if (accountState.inProgress) {
        DefaultClickButton()
    }
}

@Composable
fun PrimaryButton(onClick: () -> Unit) {
    // remember keyed on onClick reuses one InvokeOnClickAction while the callback stays the same
    // object, and builds a new one when the callback changes.
    Button(
        text = stringResource(R.string.check_email_button_primary),
        onClick = remember(onClick) { InvokeOnClickAction(onClick) },
    )
}

@Composable
fun SecondaryButton(onClick: () -> Unit) {
    // Uses the same keyed remember as PrimaryButton, but wraps onClick in InvokeOnCancelAction.
    TextButton(
        label = stringResource(R.string.check_email_button_secondary),
        onClick = remember(onClick) { InvokeOnCancelAction(onClick) },
    )
}

@Composable
fun TextLinkButton(onClick: () -> Unit) {
    // Passes a lambda that calls onClick as the navigationIcon argument.
    TopBarWithTitle(
        title = stringResource(R.string.check_email_screen),
        navigationIcon = { onClick() },
    )
}
