package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes the screens read through LocalDimens; the other names are the same sizes under the names
 * some screens use.
 */
data class Dimens(
    val spaceMedium: Dp,
    val spaceLarge: Dp,
    val spacing: Dp,
    val padding: Dp,
    val screenPadding: Dp,
    val buttonSize: Dp,
    val borderWidth: Dp,
    val selectedBorderWidth: Dp,
) {
    val medium: Dp get() = spaceMedium
    val l: Dp get() = spaceLarge
    val contentPadding: Dp get() = padding
    val horizontalPadding: Dp get() = screenPadding
    val screenHorizontal: Dp get() = screenPadding
}

/**
 * The tree gives no values; compact is the regular set made smaller for screens under 360dp.
 */
object DimensPresets {
    val regular = Dimens(
        spaceMedium = 16.dp,
        spaceLarge = 24.dp,
        spacing = 8.dp,
        padding = 16.dp,
        screenPadding = 24.dp,
        buttonSize = 48.dp,
        borderWidth = 1.dp,
        selectedBorderWidth = 2.dp,
    )
    val compact = regular.copy(
        spaceMedium = 12.dp,
        spaceLarge = 16.dp,
        spacing = 4.dp,
        padding = 12.dp,
        screenPadding = 16.dp,
        buttonSize = 40.dp,
    )
}
