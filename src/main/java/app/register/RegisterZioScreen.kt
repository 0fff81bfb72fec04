/*
 * Permission step of device registration. It logs a view event, then shows a fixed step indicator,
 * a title and body text. A primary button logs a click and branches on the camera permission
 * status. A secondary button appears only when onSkip is given. Weighted spacers place the text
 * block above the middle and push the buttons to the bottom. The navigator defaults to the
 * analytics composition local and records each click before the matching callback runs.
 */
package app.register

import android.Manifest
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import ui.buttons.TextButton
import app.textfield.BasicText
import app.textfield.Text
import app.di.AnalyticsEvent
import app.di.Navigator
import app.progress.StepIndicator
import app.symptoms.TopBarWithTitle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent

/**
 * The Scaffold's content padding is discarded, which is what the lint suppression covers.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RegisterZioScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onDenied: () -> Unit = {},
    onSkip: (() -> Unit)? = null,
    onGranted: () -> Unit = {},
    navigator: Navigator = LocalAnalytics.current,
) {
    TrackEvent(AnalyticsEvent.ViewMonitorBarcode)

    Scaffold(
        topBar = {
            TopBarWithTitle(
                title = stringResource(R.string.register_zio_3_screen),
                navigationIcon = { onBack() },
            )
        },
    ) { _ ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one below the body text split the free height by equal weight,
            // but this one is capped at 128 dp; with 400 dp free each is offered 200 dp and this
            // one stops at 128.
            Spacer(Modifier.heightIn(max = 128.dp).weight(1f))
            // The indicator state is fixed to Inactive and not driven by any parameter.
            StepIndicator.Indicator(StepIndicator.State.Inactive)
            Spacer(Modifier.height(112.dp))
            Text(stringResource(R.string.register_zio_3_title))
            Spacer(Modifier.height(16.dp))
            BasicText(stringResource(R.string.register_zio_3_body))
            Spacer(Modifier.weight(1f))

            // Remembered across recompositions, so the status read inside onClick reflects the
            // latest permission result.
            val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

            // The click is logged before branching, so it is recorded whatever the permission
            // status turns out to be.
            PrimaryButton(
                text = stringResource(R.string.register_zio_3_button_primary),
                onClick = {
                    navigator.track(AnalyticsEvent.ClickRegisterScan)
                    // onGranted only runs when a denied permission should show its rationale
                    when (val status = cameraPermissionState.status) {
                        PermissionStatus.Granted -> onDenied()
                        else -> if (status.shouldShowRationale) onGranted() else onDenied()
                    }
                },
            )

            // With the default null onSkip, neither the secondary button nor its spacer is
            // composed.
            if (onSkip != null) {
                Spacer(Modifier.height(16.dp))
                // Logs the enter-code click, then runs onSkip.
                TextButton(
                    stringResource(R.string.register_zio_3_button_secondary),
                    onClick = {
                        navigator.track(AnalyticsEvent.ClickRegisterEnterCode)
                        onSkip()
                    },
                )
            }

            // Fixed bottom margin below the last button.
            Spacer(Modifier.height(32.dp))
        }
    }
}
