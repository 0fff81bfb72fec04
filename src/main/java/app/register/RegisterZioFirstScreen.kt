/*
 * Builds the first register prompt: a mail illustration and a title above a primary button and an
 * outlined button, with system back presses swallowed. Each button sends its own analytics event
 * through the supplied tracker and then calls its callback. Navigation is left entirely to the
 * caller. Both actions default to empty lambdas, so without them the buttons only record events.
 */
package app.register

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.buttons.OutlinedButton
import buttons.PrimaryButton
import app.di.AnalyticsEvent
import app.di.Navigator
import app.illustration.Illustration
import app.textfield.Text
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent

/**
 * The content lambda ignores the padding that Scaffold passes in, so this lint warning is
 * silenced.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RegisterZioFirstScreen(
    modifier: Modifier = Modifier,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
    analytics: Navigator = LocalAnalytics.current,
) {
    TrackEvent(event = AnalyticsEvent.ViewRegisterYourZio)

    // Back presses are consumed and ignored on this screen
    BackHandler {}

    // Here the caller's modifier goes on the Scaffold, while the Column builds its own from a
    // fresh Modifier.
    Scaffold(
        modifier = modifier,
        topBar = {},
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 32.0.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(96.0.dp))

            Illustration.Display(
                image = Illustration.Messaging.Mail,
                modifier = Modifier.size(200.0.dp),
            )

            Spacer(Modifier.height(32.0.dp))

            Text(
                text = stringResource(
                    id = R.string.register_zio_1_title,
                ),
            )

            // The weighted spacer takes all height left over in the Column, which pins the two
            // buttons near the bottom whatever the screen height.
            Spacer(Modifier.weight(
                1.0f
            ))

            PrimaryButton(
                text = stringResource(
                    id = R.string.register_zio_1_button_primary,
                ),
                onClick = {
                    analytics.track(AnalyticsEvent.ClickYesRegister)

                    primaryAction()
                },
            )

            Spacer(Modifier.height(16.0.dp))

            OutlinedButton(
                text = stringResource(
                    id = R.string.register_zio_1_button_secondary,
                ),
                onClick = {
                    analytics.track(AnalyticsEvent.ClickNoRegister)

                    secondaryAction()
                }
            )

            Spacer(Modifier.height(32.0.dp))
        }
    }
}
