/*
 * Holds the two screens of deleting the account. AccountConfirmationScreen only explains and hands
 * Continue to its caller. DeleteAccountWarningScreen dispatches DeleteAccount to the account store
 * and follows its state. A failure shows as a message under the warning, and a running job
 * composes DefaultClickButton. A finished job whose model is DeleteAccountSuccessful calls
 * onDeleted. Moving between the two screens is left to the callbacks.
 */
package app.account2

import account.AccountStore
import account.DeleteAccount
import account.DeleteAccountSuccessful
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.AnalyticsEvent
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import app.symptoms.styles
import app.theme.LocalAppTypography
import buttons.PrimaryButton
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackEvent
import ui.buttons.OutlinedButton
import util.failureOrNull
import util.toMessage

/**
 * Asks whether to delete the account. Delete asks the store to delete it; once it is deleted,
 * onDeleted. Cancel goes back.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun DeleteAccountWarningScreen(
    modifier: Modifier,
    accountStore: AccountStore,
    onDeleted: () -> Unit,
    onCancel: () -> Unit,
) {
    TrackEvent(AnalyticsEvent.ViewProfileDeleteAccountDeleting)
    // Each new store state recomposes the screen and recomputes deleted below.
    val state by accountStore.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // takeUnless yields null while a job runs, so deleted stays false until the job ends. For
    // example, inProgress true with the success model already set still gives false.
    val deleted = state.takeUnless { it.inProgress }?.model is DeleteAccountSuccessful
    // Keyed on deleted, so onDeleted runs once when it turns true, not on every recomposition.
    LaunchedEffect(deleted) {
        if (deleted) onDeleted()
    }
    if (state.inProgress) {
        DefaultClickButton()
    }
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.profile_delete_account), navigationIcon = onCancel) },
    ) {
        Column(modifier = Modifier.padding(30.dp)) {
            Text(stringResource(R.string.delete_account_warning_body), style = LocalAppTypography.current.styles.body)
            // The spacer sits inside let, so no gap is left when the state holds no failure.
            state.failureOrNull()?.let {
                Spacer(Modifier.height(16.dp))
                Text(it.toMessage(context), style = LocalAppTypography.current.styles.body)
            }
            Spacer(Modifier.height(30.dp))
            // DeleteAccount is a single object, so each press dispatches the same intent in the
            // screen's scope.
            PrimaryButton(stringResource(R.string.delete_account_button), { accountStore.launchDispatch(DeleteAccount, scope) })
            Spacer(Modifier.height(16.dp))
            // Cancel and the top bar's back icon both call onCancel.
            OutlinedButton(stringResource(R.string.cta_cancel), onCancel)
        }
    }
}

/**
 * The first step of deleting the account: what deleting means, Continue or back.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun AccountConfirmationScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    TrackEvent(AnalyticsEvent.ViewProfileDeleteAccountConfirmation)
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.profile_delete_account), navigationIcon = onBack) },
    ) {
        Column(modifier = Modifier.padding(30.dp)) {
            Text(stringResource(R.string.delete_account_confirmation_body), style = LocalAppTypography.current.styles.body)
            Spacer(Modifier.height(30.dp))
            // Continue only calls onContinue; nothing is sent to the store from this screen.
            PrimaryButton(stringResource(R.string.cta_continue), onContinue)
        }
    }
}
