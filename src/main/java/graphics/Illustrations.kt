/*
 * Maps each Kind to its drawable and draws it through Icon, so the whole picture takes the
 * caller's one colour; it has no content description.
 */
package graphics

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/**
 * The app's large pictures, drawn in one colour.
 */
object Illustrations {
    enum class Kind(@DrawableRes val drawable: Int) {
        EnableNotifications(R.drawable.illustration_enable_notifications),
    }

    @Composable
    fun drawIllustration(kind: Kind, modifier: Modifier, color: Color) {
        // Icon tints every non-transparent pixel, so artwork in several colours shows as one flat
        // shape in color.
        Icon(
            painter = painterResource(id = kind.drawable),
            contentDescription = null,
            modifier = modifier,
            tint = color
        )
    }
}
