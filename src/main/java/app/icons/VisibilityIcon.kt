package app.icons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable

/**
 * The show/hide button of a password field; each type names the action its tap performs.
 */
object VisibilityIcon {
    enum class Type { Show, Hide }

    @Composable
    fun Button(type: Type, onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            when (type) {
                Type.Show -> Icon(Icons.Filled.Visibility, contentDescription = "Show password")
                Type.Hide -> Icon(Icons.Filled.VisibilityOff, contentDescription = "Hide password")
            }
        }
    }
}
