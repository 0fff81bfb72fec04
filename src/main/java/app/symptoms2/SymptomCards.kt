/*
 * Renders two flat status cards as Snackbars: one for StatusMessages and one for
 * WarningStatusMessages. Both lay out the caution icon, a 6 dp gap and the message's title string
 * resource in a top-aligned row. They differ only in colors: the caution card takes its background
 * and content colors from the theme, while the warning card uses a fixed ZioColors background.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalTypography
import app.theme.ZioColors
import app.di.StatusKind
import app.di.StatusMessages
import app.di.WarningStatusMessages
import com.brisatro.myzio.android.common.Icon

/**
 * Caution card: the caution icon next to this message's title.
 */
@Composable
fun StatusMessages.showCaution(
    modifier: Modifier = Modifier
) {
    // The colors are read from the LocalColors composition local, so the card follows whatever
    // theme is provided at the call site.
    val bg = LocalColors.current.secondary2
    val fg = LocalColors.current.primaryColor
    // With zero elevation, the card is drawn flat with no shadow.
    Snackbar(modifier = modifier, backgroundColor = bg, contentColor = fg, elevation = 0.dp) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            StatusKind.CAUTION.Icon(tint = LocalColors.current.primaryColor)
            Spacer(Modifier.width(6.dp))
            // The text color is set explicitly here, whereas the warning card's text sets none.
            Text(
                stringResource(title),
                style = LocalTypography.current.material.k,
                color = LocalColors.current.primaryColor
            )
        }
    }
}

/**
 * Warning card: the caution icon next to this message's title, on the warning background.
 */
@Composable
fun WarningStatusMessages.showWarning(
    modifier: Modifier = Modifier,
) {
    // The content color here still comes from the theme, even though the background is fixed.
    Snackbar(
        backgroundColor = ZioColors.warningBackground,
        contentColor = LocalColors.current.warningContent,
        modifier = modifier,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            StatusKind.CAUTION.Icon(tint = LocalColors.current.warningIcon)
            Spacer(Modifier.width(6.dp))
            // No color is passed, so unless the style sets one, the text takes the Snackbar's
            // contentColor, warningContent.
            Text(
                stringResource(title),
                style = LocalTypography.current.material.k,
            )
        }
    }
}
