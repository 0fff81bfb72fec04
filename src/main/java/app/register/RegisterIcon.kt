/*
 * Draws a drawable resource as a tinted icon. Kind lets both enums hand their resource id to the
 * one Icon function.
 */
package app.register

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/** The icons of the camera-denied screen: a camera and the not-allowed sign drawn over it. */
object RegisterIcon {
    interface Kind {
        /**
         * This marks the getter, so each implementing value is checked as a drawable id.
         */
        @get:DrawableRes
        val drawable: Int
    }

    enum class Device(override val drawable: Int) : Kind { Camera(R.drawable.camera_96dp) }

    enum class Status(override val drawable: Int) : Kind { NotAllowed(R.drawable.not_allowed_175dp) }

    @Composable
    fun Icon(kind: Kind, modifier: Modifier = Modifier, tint: Color) {
        // With a null contentDescription, screen readers treat the icon as decorative.
        Icon(painterResource(kind.drawable), contentDescription = null, modifier = modifier, tint = tint)
    }
}
