/*
 * Draws a full-width, outlined, tappable box holding a date or time string. The caller supplies
 * both the text and what a tap does, so the field itself keeps no state.
 */
package app.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import app.theme.LocalColors
import app.theme.LocalDimens

/**
 * A read-only field showing a date or time; a tap opens its picker.
 */
@Composable
fun DateField(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The border uses the theme's borderWidth and tertiary3 colour, the same outline as
    // DurationChip when unselected.
    Surface(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(8),
        border = BorderStroke(LocalDimens.current.borderWidth, LocalColors.current.tertiary3),
    ) {
        Text(text, Modifier.padding(LocalDimens.current.spacing))
    }
}
