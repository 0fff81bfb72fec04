/*
 * Maps each Type to its drawable and draws it as an Icon without a content description, so
 * accessibility services pass over it.
 */
package graphics

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.LocalTintTheme
import com.brisatro.myzio.android.R

/**
 * The app's small icons, drawn in the theme's icon tint.
 */
object Icons {
    enum class Type(@DrawableRes val drawable: Int) {
        Calendar(R.drawable.ic_calendar),
        Messages(R.drawable.ic_messages),
        Interpret(R.drawable.ic_interpret),
        Completed(R.drawable.ic_completed),
    }

    @Composable
    fun drawIcon(type: Type) {
        // When LocalTintTheme has no iconTint, Color.Unspecified leaves the drawable in its own
        // colours.
        Icon(
            painter = painterResource(id = type.drawable),
            contentDescription = null,
            modifier = Modifier,
            tint = LocalTintTheme.current.iconTint ?: Color.Unspecified
        )
    }
}
