/*
 * Shows a short text inside a Material chip, with the background color taken from the app theme
 * unless the caller passes one.
 */
package app.symptoms

import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.compose.ui.text.font.FontWeight

/**
 * The opt-in is needed because this Chip overload is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChipLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.surface,
) {
    // Display-only chip: clicks do nothing
    Chip(
        onClick = {},
        modifier = modifier,
        colors = ChipDefaults.chipColors(backgroundColor = color),
    ) {
        // The weight passed here overrides whatever weight the label style sets, so every chip
        // text is SemiBold.
        Text(
            text,
            style = LocalAppTypography.current.label,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
