/*
 * Wraps the Material 3 TopAppBar with the app's title text style and color. Actions are passed
 * through unchanged, and the optional callback becomes a back icon button.
 */
package app.symptoms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.icons.AppIcon
import app.text.AppText
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBarWithTitle(
    title: String = "",
    showLogo: Boolean = false,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: (() -> Unit)? = null,
) {
    // With the empty default title, an AppText is still composed, just with no text.
    TopAppBar(
        title = {
            if (showLogo) {
                // showLogo only changes the title's limits here: one line, an ellipsis and a
                // maxFontSize of 24; this function draws no logo.
                AppText(
                    title,
                    style = LocalAppTypography.current.scale.title,
                    color = LocalAppColors.current.primaryText,
                    maxFontSize = 24f,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            } else {
                // No line or size limits are passed on this path, so the title falls back to
                // AppText's own defaults.
                AppText(
                    title,
                    style = LocalAppTypography.current.scale.title,
                    color = LocalAppColors.current.primaryText,
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            // Back button only when a back action is given
            navigationIcon?.let { onBack ->
                AppIcon.IconButton(AppIcon.Type.Back, onClick = { onBack() })
            }
        },
        actions = actions,
    )
}
