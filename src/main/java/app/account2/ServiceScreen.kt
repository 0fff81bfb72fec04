/*
 * Shows the research consent opt-in until it reports a grant, then shows the success texts with
 * Done. The switch is a local flag, not store state. Decline and Done both end in the caller's
 * onClose.
 */
package app.account2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.TopBarWithTitle
import app.symptoms.styles
import app.theme.LocalAppTypography
import buttons.PrimaryButton
import com.brisatro.myzio.android.R

/**
 * Research consent: the agreement with Decline and Accept; once consent is granted, the success
 * texts and Done. Decline and Done close the screen.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ServiceScreen(modifier: Modifier = Modifier, onClose: () -> Unit = {}) {
    // Plain remember, so the flag is lost when this screen leaves the composition or the activity
    // is recreated, and the opt-in shows again.
    val granted = remember { mutableStateOf(false) }
    // The early return skips the success Scaffold. onGranted sets the flag, and the next
    // recomposition takes the path below.
    if (!granted.value) {
        ResearchConsentOptInScreen(modifier, onDecline = onClose, onGranted = { granted.value = true })
        return
    }
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.user_research_optin_success_title)) },
    ) {
        Column(modifier = Modifier.padding(30.dp)) {
            Text(stringResource(R.string.user_research_optin_success_subtitle), style = LocalAppTypography.current.styles.title)
            Spacer(Modifier.height(30.dp))
            Text(stringResource(R.string.user_research_optin_success_message), style = LocalAppTypography.current.styles.body)
            Spacer(Modifier.height(30.dp))
            // Done closes the screen through the same onClose as Decline.
            PrimaryButton(stringResource(R.string.cta_done), onClose)
        }
    }
}
