/*
 * Returns a lambda that, once invoked, runs the content with LocalTintTheme set to a TintTheme
 * built from the given color; calling ColorProvider alone draws nothing.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.theme.LocalTintTheme
import app.theme.TintTheme

@Composable
fun ColorProvider(color: Color, content: @Composable () -> Unit): @Composable () -> Unit = {
    CompositionLocalProvider(LocalTintTheme provides TintTheme(color)) {
        content()
    }
}
