/*
 * Draws one of three fixed pictures chosen by Type, with no content description, so accessibility
 * services skip it.
 */
package app.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/** The large pictures of the account notices: check your email, reset password, success. */
object StatusIcon {
    /**
     * Each constant holds its drawable id, so Content needs no lookup table.
     */
    enum class Type(@DrawableRes val drawable: Int) {
        CheckEmail(R.drawable.check_email_48dp_light),
        ResetPassword(R.drawable.reset_password_48dp_light),
        Success(R.drawable.success_48dp_light),
    }

    @Composable
    fun Content(type: Type, modifier: Modifier = Modifier) {
        Image(painter = painterResource(id = type.drawable), contentDescription = null, modifier = modifier)
    }
}
