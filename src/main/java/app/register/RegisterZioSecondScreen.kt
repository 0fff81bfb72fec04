/*
 * Builds the second register step: a top bar with a title, a symptom-log illustration, a title and
 * a body text, then one continue button. The continue button tracks ClickRegisterContinue and then
 * calls primaryAction. secondaryAction is handed only to the top bar as its navigation icon
 * lambda. There is no BackHandler on this screen, so system back presses are not intercepted here.
 */
package app.register

import android.annotation.SuppressLint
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
import buttons.PrimaryButton
import app.di.AnalyticsEvent
import app.di.Navigator
import app.illustration.Illustration
import app.textfield.BasicText
import app.textfield.Text
import app.symptoms.TopBarWithTitle
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RegisterZioSecondScreen(
    modifier: Modifier = Modifier,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
) {
    TrackEvent(event = AnalyticsEvent.ViewMonitorFindBarcode)

    // The caller's modifier is not applied to the Scaffold. It goes on the Column below instead.
    Scaffold(
        topBar = {
            TopBarWithTitle(
                title = stringResource(
                    id = R.string.register_zio_2_screen,
                ),
                navigationIcon = { secondaryAction() },
            )
        },
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    horizontal = 32.0.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(96.0.dp))

            Illustration.Display(
                image = Illustration.Monitoring.SymptomLog,
            )

            Spacer(Modifier.height(64.0.dp))

            Text(
                text = stringResource(
                    id = R.string.register_zio_2_title,
                ),
            )

            Spacer(Modifier.height(16.0.dp))

            BasicText(
                text = stringResource(
                    id = R.string.register_zio_2_body,
                ),
            )

            // The weight spacer absorbs the remaining height, so the continue button sits near the
            // bottom of the Column.
            Spacer(Modifier.weight(
                1.0f
            ))

            // The tracker is read here in composable scope because onClick is not composable; the
            // click lambda captures this value.
            val analytics: Navigator = LocalAnalytics.current

            PrimaryButton(
                text = stringResource(
                    id = R.string.register_zio_2_button,
                ),
                onClick = {
                    analytics.track(AnalyticsEvent.ClickRegisterContinue)

                    primaryAction()
                },
            )

            Spacer(Modifier.height(32.0.dp))
        }
    }
}
