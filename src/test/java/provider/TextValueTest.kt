/*
 * Checks that three kinds of label resolve through a Context to their final strings: a resource
 * label built by SymptomTextFactory, a label formatted with the argument "1.2.3", and a plain
 * TextValue, which gives back its own text.
 */
package provider

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.SymptomTextFactory
import common.formatted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import strings.UiStrings
import text.Label

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextValueTest {
    @Test
    fun resolvesResourceFormattedAndPlainTexts() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        // A label built from a resource reference through LabelResolver's registry; it resolves to
        // "Update".
        val update = SymptomTextFactory.create(LabelResolver.registry, resources.ScaleCalculator.updateAppLabel)
        // The version is formatted into the message when resolved.
        val upgrade = Label.formatted(UiStrings.upgradeRequiredMessage, "1.2.3")

        assertEquals("Update", update.resolveLabel(context))
        assertEquals(
            "Version 1.2.3 of the app is no longer supported. Please update to continue.",
            upgrade.resolveLabel(context),
        )
        assertEquals("-", TextValue("-").resolveLabel(context))
    }
}
