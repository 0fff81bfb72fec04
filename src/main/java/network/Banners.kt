/*
 * Draws the offline warning as a flat Material snackbar with a caution icon in the theme's warning
 * colour, a 6 dp gap and the no-connection text. All colours come from LocalColors, so it has to
 * be called inside the app theme.
 */
package network

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StatusKind
import app.theme.LocalColors
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.Icon

/**
 * Banners shown over a screen's content.
 */
object Banners {
    /** The caution card shown while the phone is offline. */
    @Composable
    fun ConnectionWarning() {
        Snackbar(backgroundColor = LocalColors.current.secondary5, contentColor = LocalColors.current.primaryColor, elevation = 0.dp) {
            // Top alignment keeps the icon level with the first line of text when the message
            // wraps onto more lines.
            Row(verticalAlignment = Alignment.Top) {
                StatusKind.CAUTION.Icon(tint = LocalColors.current.warning)
                Spacer(androidx.compose.ui.Modifier.width(6.dp))
                Text(stringResource(R.string.no_connection_message))
            }
        }
    }
}
