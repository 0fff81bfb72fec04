/*
 * Renders a full-screen notice for denied camera access: a top bar, a camera icon crossed by a
 * not-allowed sign, a title, body text and two actions. The composable keeps no state of its own.
 * Every user action is forwarded to lambdas supplied by the caller, so navigation and retry
 * behaviour are decided wherever this screen is used.
 */
package app.register

import app.di.AnalyticsEvent
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.symptoms.TopBarWithTitle
import app.theme.LocalColors
import app.theme.LocalTypography
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackEvent
import buttons.PrimaryButton
import ui.buttons.TextButton

/**
 * All callbacks default to empty lambdas, so a caller may omit any of them; the matching control
 * still renders but does nothing when used.
 */
@Suppress("FunctionName")
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun DeniedScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // Reports the view event from within composition; how often it fires across recompositions is
    // up to TrackEvent.
    TrackEvent(AnalyticsEvent.ViewActivateDeniedAccess)
    // The content lambda ignores the Scaffold's inner padding, which is why the unused-padding
    // lint warning is suppressed on this function.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                title = stringResource(R.string.register_zio_denied_screen),
                navigationIcon = { onNavigateBack() }
            )
        }
    ) {
        // The 32 dp horizontal padding keeps the centred text and buttons away from the screen
        // edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // This weight and the one below the body text share the leftover height equally, so
            // the icon and text block sit centred between the top bar and the buttons.
            Spacer(modifier = Modifier.weight(1F))
            // Camera icon with a not-allowed sign drawn over it
            Box(
                contentAlignment = Alignment.Center
            ) {
                RegisterIcon.Icon(
                    RegisterIcon.Device.Camera,
                    Modifier.size(96.dp),
                    LocalColors.current.primary,
                )
                // Drawn after the camera in the same centred Box, so the 175 dp sign lies on top
                // of the 96 dp camera and extends past it on every side.
                RegisterIcon.Icon(
                    RegisterIcon.Status.NotAllowed,
                    Modifier.size(175.dp),
                    LocalColors.current.error,
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.register_zio_denied_title),
                style = LocalTypography.current.material.h6
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The explicit 28 sp line height spaces the centred, possibly multi-line body text
            // more loosely than the title.
            Text(
                text = stringResource(R.string.register_zio_denied_body),
                style = LocalTypography.current.material.body1,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
            Spacer(modifier = Modifier.weight(1F))
            // The primary button sits above the text button, and each of them only forwards its
            // click to the matching caller lambda.
            PrimaryButton(
                text = stringResource(R.string.register_zio_denied_button_primary),
                onClick = { onPrimaryClick() }
            )
            Spacer(modifier = Modifier.height(32.dp))
            TextButton(
                text = stringResource(R.string.register_zio_denied_button_secondary),
                onClick = { onSecondaryClick() }
            )
            // The fixed 45 dp gap keeps the last button clear of the bottom of the screen.
            Spacer(modifier = Modifier.height(45.dp))
        }
    }
}
