/*
 * Shows a static welcome screen with a logo, an illustration, a title, body text and a primary
 * button that calls onNext. All text comes from app string resources. Two weighted spacers split
 * the leftover height 1:2, so the central block sits nearer the top than the button.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import app.di.AnalyticsEvent
import app.graphics.Illustration
import app.graphics.Logo
import app.textfield.BasicText
import textfield.TitleText as Text
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking

@Composable
fun PagerScreen(
    modifier: Modifier = Modifier,
    // A defaulted onNext becomes NoOpAction, so the button always gets something callable.
    onNext: () -> Unit = NoOpAction.Instance,
) {
        // The view event is reported while this screen is composed, not from any user action.
        AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewOnboarding)

        val baseModifier = modifier.fillMaxSize()
        // Padding comes after fillMaxSize, so the 32dp inset is taken inside the full-screen
        // bounds.
        val paddedModifier = baseModifier.padding(32.dp)
        val horizontalAlignment = Alignment.CenterHorizontally
    Column(modifier = paddedModifier, horizontalAlignment = horizontalAlignment) {

        Logo(Modifier.height(32.dp))

        // With 300dp of free height, this spacer takes 100dp and the one before the button takes
        // 200dp.
        Spacer(Modifier.weight(1.0f))

        val illustrationKind = Illustration.Kind.Welcome
        val illustrations = Illustration.Companion
        illustrations.Render(illustrationKind)

        Spacer(Modifier.height(24.dp))

        val welcomeTitle = stringResource(R.string.welcome_title)
        Text(welcomeTitle)

        Spacer(Modifier.height(16.dp))

        val welcomeBody = stringResource(R.string.welcome_body)
        BasicText(welcomeBody)

        Spacer(Modifier.weight(2.0f))

        val welcomeBtn = stringResource(R.string.welcome_button)
        PrimaryButton(welcomeBtn, onNext)
    }
}
