package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The start-date screen's spacing: H100 around the screen, M100 above and beside the text. */
class M3Dimens(val H100: Dp = 24.dp, val M100: Dp = 16.dp)

internal val LocalM3Dimens = staticCompositionLocalOf { M3Dimens() }
