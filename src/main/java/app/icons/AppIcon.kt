/*
 * Maps each navigation icon type to a Material vector and draws it as a clickable IconButton whose
 * accessibility description is the enum constant's name.
 */
package app.icons

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's navigation icons. */
object AppIcon {
    enum class Type(val vector: ImageVector) {
        Home(Icons.Filled.Home),
        History(Icons.Filled.List),
        Messages(Icons.Filled.Email),
        /**
         * Help and Info both use Icons.Filled.Info, so the two look the same.
         */
        Help(Icons.Filled.Info),
        /**
         * AutoMirrored icons flip in right-to-left layouts, so Back and ChevronLeft point the way
         * of reading.
         */
        Back(Icons.AutoMirrored.Filled.ArrowBack),
        ChevronLeft(Icons.AutoMirrored.Filled.KeyboardArrowLeft),
        Close(Icons.Filled.Close),
        Info(Icons.Filled.Info),
    }

    /** The icon as a button; its name is the content description. */
    @Composable
    fun IconButton(type: Type, onClick: () -> Unit) {
        androidx.compose.material.IconButton(onClick = onClick) {
            // The description is the raw constant name, such as ChevronLeft, not a localized
            // string.
            Icon(imageVector = type.vector, contentDescription = type.name)
        }
    }
}
