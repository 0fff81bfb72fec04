/*
 * Draws a flat TopAppBar, with elevation 0, in the theme's background colour, with the title in
 * primaryColor and the bar text style.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalTypography

/** A top bar with its title centred and the navigation icon at the start. */
@Composable
fun ZioCenteredTopBar(title: String, navigationIcon: @Composable () -> Unit = {}) {
    TopAppBar(backgroundColor = LocalColors.current.background, elevation = 0.dp) {
        // The icon box and the title are siblings in one full-width Box, so the title is centred
        // across the whole bar, not in the space the icon leaves; the default icon slot is empty.
        Box(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                navigationIcon()
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = LocalColors.current.primaryColor,
                style = LocalTypography.current.bar
            )
        }
    }
}
