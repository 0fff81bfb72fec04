/*
 * Draws one onboarding page chosen by index from a list of page models: an optional icon, heading
 * and message, with heading and message text resolved through the given Context. Both spacers are
 * emitted even when the parts around them are absent, so spacing does not depend on which parts a
 * page has.
 */
package app.onboarding2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.di.ActionProvider as OnboardingPageModel
import app.textfield.BasicText
import textfield.TitleText as Text
import com.brisatro.myzio.android.common.IconWithText

@Composable
fun OnboardingPagerPage(
    context: Context,
    pages: List<OnboardingPageModel>,
    page: Int,
) {
        val horizontalAlignment = Alignment.CenterHorizontally
        // The tag is the bare page index, so page 2 is tagged "2" and tests can find a page by its
        // number.
        val basePagerModifier = Modifier.testTag(
            "$page"
        )

    Column(modifier = basePagerModifier, horizontalAlignment = horizontalAlignment) {
            // page must lie in 0 until pages.size, or the list lookup throws.
            val onboardingPageModel = pages[page]
            val iconResId = onboardingPageModel.image

            if (iconResId != null) {
                iconResId.IconWithText()
            }
            Spacer(Modifier.height(24.dp))

            val labelTextHandler = onboardingPageModel.heading
            if (labelTextHandler != null) {
                val resolvedLabel = labelTextHandler.resolveLabel(context)
                Text(resolvedLabel)
            }

            val spacerModifier = Modifier.height(16.dp)
            Spacer(spacerModifier)

            val descriptionHandler = onboardingPageModel.message
            if (descriptionHandler != null) {
                val resolvedDesc = descriptionHandler.resolveLabel(context)
                BasicText(resolvedDesc)
            }
    }
}
