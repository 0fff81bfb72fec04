/*
 * Draws text in the theme's caption style on a pill-shaped background; RoundedCornerShape(50)
 * rounds each end by half the height.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography

/** A small rounded label on a coloured background. */
@Composable
fun StatusBadge(text: String, color: Color, modifier: Modifier = Modifier) {
    // background comes before padding in the chain, so the colour also fills the 8 dp and 2 dp of
    // padding around the text.
    Text(
        text,
        modifier.background(color, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        style = LocalTypography.current.material.caption,
    )
}
