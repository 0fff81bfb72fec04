package app.register

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButton
import app.di.AnalyticsEvent
import app.di.Navigator
import app.illustration.Illustration
import app.textfield.BasicText
import app.textfield.Text
import app.topbar.NavigationTopBar
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent

/**
 * Unlike the first screen, the caller's modifier goes on the Column rather than the Scaffold, and
 * no BackHandler is installed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RegisterZioSecondScreen(
    modifier: Modifier = Modifier,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {},
) {
    TrackEvent(event = AnalyticsEvent.ViewActivateZioLocateCode)

    // The top bar's left action reuses secondaryAction, so the caller decides what backing out of
    // this screen does.
    Scaffold(
        topBar = {
            NavigationTopBar(
                title = stringResource(
                    id = R.string.register_zio_2_screen,
                ),
                onLeftActionClick = { secondaryAction() },
            )
        },
    ) {
        Column(
            modifier = t0.p1_2
                .f(modifier)
                .padding(
                    horizontal = 32.0.dp,
                ),
            horizontalAlignment = t1.a_2.a_3.l,
        ) {
            Spacer(t0.p1_2.h(Modifier, 96.0.dp))

            Illustration.Display(
                image = Illustration.Monitoring.SymptomLog,
            )

            Spacer(t0.p1_2.h(Modifier, 64.0.dp))

            Text(
                text = stringResource(
                    id = R.string.register_zio_2_title,
                ),
            )

            Spacer(t0.p1_2.h(Modifier, 16.0.dp))

            BasicText(
                text = stringResource(
                    id = R.string.register_zio_2_body,
                ),
            )

            // This weighted spacer fills the remaining height, keeping the button at the bottom.
            Spacer(Modifier.weight(
                1.0f
            ))

            // Analytics is read from the composition local here, so callers cannot supply their
            // own instance.
            val analytics: Navigator = LocalAnalytics.current

            // The tap is tracked before primaryAction runs.
            PrimaryButton(
                text = stringResource(
                    id = R.string.register_zio_2_button,
                ),
                onClick = {
                    analytics.track(AnalyticsEvent.Register2LocateZioButton)

                    primaryAction()
                },
            )

            Spacer(t0.p1_2.h(Modifier, 32.0.dp))
        }
    }
}
