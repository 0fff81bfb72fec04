/*
 * Pairs list-entry actions with Material vector icons, and the monitor picture with its drawable.
 * Each is drawn by a small composable that uses the enum constant's name as the content
 * description.
 */
package icons

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/** Icons of the actions on a list entry; the name is the content description. */
enum class ActionIcons(val vector: ImageVector) {
    Delete(Icons.Filled.Delete),
    Edit(Icons.Filled.Edit),
}

@Composable
fun ActionIconButton(icon: ActionIcons, onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The description is the constant's name, "Delete" or "Edit", so renaming a constant
        // changes what accessibility services read.
        Icon(icon.vector, contentDescription = icon.name)
    }
}

/** Pictures of the monitor. */
enum class DeviceIcons(@DrawableRes val drawable: Int) {
    ZioPatch(R.drawable.zio_monitor_100dp),
}

@Composable
fun DeviceIcon(icon: DeviceIcons, tint: Color, modifier: Modifier = Modifier) {
    // Here the description is "ZioPatch", the constant's name, and tint recolours the whole
    // picture.
    Icon(painterResource(icon.drawable), contentDescription = icon.name, modifier = modifier, tint = tint)
}
