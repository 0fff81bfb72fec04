package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R
import app.di.AnalyticsEvent
import com.brisatro.myzio.android.app.symptoms.confirmDialog
import com.brisatro.myzio.android.common.TrackEvent

/** Composable: presents the biometric opt-in modal. */
@Composable
fun showBiometricPrompt(
    onEnableBiometrics: (Boolean) -> Unit,
) {
    // Records the modal's screen event before the dialog is built.
    TrackEvent(AnalyticsEvent.ViewBiometricEnable)
    // remember is keyed on onEnableBiometrics, so both callbacks are rebuilt only when it changes.
    // Dismiss passes false and confirm passes true.
    confirmDialog(
        onDismiss = remember(onEnableBiometrics) { { onEnableBiometrics(false) } },
        onConfirm = remember(onEnableBiometrics) { { onEnableBiometrics(true) } },
        icon = R.drawable.fingerprint_64dp_indigo,
        title = stringResource(R.string.biometrics_title),
        body = stringResource(R.string.biometrics_message),
        confirmButton = stringResource(R.string.biometrics_button_primary),
        dismissButton = stringResource(R.string.biometrics_button_secondary),
    )
}
