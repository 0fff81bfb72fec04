/*
 * Draws the drawable chosen by Kind with no content description, so screen readers skip it.
 */
package app.graphics

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/** The welcome screen's large picture, drawn in its own colours. */
class Illustration private constructor() {
    /**
     * Each kind carries its drawable id; adding a picture means adding a constant here.
     */
    enum class Kind(@DrawableRes val drawable: Int) {
        Welcome(R.drawable.wearing_zio_generic_48dp),
    }

    /**
     * The private constructor leaves Render as the only way to use this class.
     */
    companion object {
        @Composable
        fun Render(kind: Kind, modifier: Modifier = Modifier) {
            Image(
                painter = painterResource(id = kind.drawable),
                contentDescription = null,
                modifier = modifier
            )
        }
    }
}
