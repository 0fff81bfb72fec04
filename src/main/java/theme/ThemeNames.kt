/*
 * Re-exports the app.theme composition locals, colours accessor and theme provider under further
 * names. Several aliases point to the same local and so read the same provided value. AppTheme
 * only delegates to ProvideTheme.
 */
package theme

import androidx.compose.runtime.Composable
import app.theme.ZioColors

// The app.theme theme under the names some screens import from here.
typealias ContentTint = app.theme.TintTheme

val LocalContentTint = app.theme.LocalTintTheme
val LocalZioColors = app.theme.LocalColors
val LocalAppColors = app.theme.LocalColors
val LocalZioTypography = app.theme.LocalTypography
val LocalAppTypography = app.theme.LocalTypography
val LocalSpacing = app.theme.LocalDimens
val LocalDimensions = app.theme.LocalDimens
val LocalZioSpacings = app.theme.LocalDimens
val LocalAppSpacing = app.theme.LocalDimens

@Composable
fun currentColors(): ZioColors = app.theme.LocalColors.current

@Composable
fun AppTheme(content: @Composable () -> Unit) = app.theme.ProvideTheme(content = content)
