/*
 * Groups pictures by topic into enums that share the Picture interface, so Display can draw any of
 * them from its drawable id, without a content description.
 */
package app.illustration

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/** The register steps' large pictures, drawn in their own colours. */
object Illustration {
    interface Picture {
        /**
         * The get: target puts DrawableRes on the getter, so lint checks the ids the enums pass
         * in.
         */
        @get:DrawableRes
        val drawable: Int
    }

    enum class Messaging(override val drawable: Int) : Picture {
        Mail(R.drawable.mail_80dp),
    }

    enum class Monitoring(override val drawable: Int) : Picture {
        SymptomLog(R.drawable.log_symptoms),
    }

    @Composable
    fun Display(image: Picture, modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(id = image.drawable),
            contentDescription = null,
            modifier = modifier,
        )
    }
}
