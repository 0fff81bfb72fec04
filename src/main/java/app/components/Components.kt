package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Small shared pieces: glyphs and the button that shows one. */
object Components {
    object Glyphs {
        val Close: ImageVector = Icons.Filled.Close
    }

    object Buttons {
        /** A glyph as a button, in [tint]; [large] draws it at 32dp instead of 24dp. */
        @Composable
        fun GlyphButton(
            glyph: ImageVector,
            contentDescription: String?,
            tint: Color,
            large: Boolean,
            onClick: () -> Unit,
        ) {
            IconButton(onClick = onClick) {
                Icon(glyph, contentDescription, Modifier.size(if (large) 32.dp else 24.dp), tint)
            }
        }
    }
}
