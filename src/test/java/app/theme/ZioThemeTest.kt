/*
 * Checks which Dimens preset ProvideTheme supplies for the screen width: a 320dp-wide screen gets
 * the compact set and a 360dp one the regular set.
 */
package app.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not needed to draw the theme.
@Config(application = Application::class)
class ZioThemeTest {
    /**
     * Renders ProvideTheme in a bare ComponentActivity and captures LocalDimens.current from
     * inside the composition. Idling the main looper lets that composition run; if it does not
     * run, the result stays null.
     */
    private fun dimensInTheme(): Dimens? {
        var dimens: Dimens? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProvideTheme { dimens = LocalDimens.current } }
        shadowOf(Looper.getMainLooper()).idle()
        return dimens
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun narrowScreenGetsCompactDimens() {
        assertEquals(DimensPresets.compact, dimensInTheme())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun screenOf360dpGetsRegularDimens() {
        assertEquals(DimensPresets.regular, dimensInTheme())
    }
}
