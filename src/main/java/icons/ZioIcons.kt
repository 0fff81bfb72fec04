/*
 * Pairs the Close vector with its description and draws it as a tappable button through an
 * extension on the enum.
 */
package icons

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's action icons. */
enum class ZioIcons(val vector: ImageVector, val description: String) {
    Close(Icons.Filled.Close, "Close"),
}

/** The icon as a button. */
@Composable
fun ZioIcons.IconButton(onClick: () -> Unit) {
    // Named in full because this extension is itself called IconButton.
    androidx.compose.material.IconButton(onClick = onClick) {
        Icon(imageVector = vector, contentDescription = description)
    }
}
