/*
 * Draws the two logbook banners. Each one chooses a HistoryBanner value and a background colour
 * from LocalColors, then passes both to BannerCard. BannerCard lays out an icon and the resolved
 * text inside a flat Snackbar. The colours are read from the composition, so they follow the theme
 * that is provided above.
 */
package app.symptoms2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.di.Banner
import app.history.HistoryBanner
import app.theme.LocalColors
import com.brisatro.myzio.android.common.Icon
import provider.asString

/** The banner over the logbook when a symptom log could not be sent. */
@Composable
fun ErrorBanner(contentPadding: PaddingValues) =
    BannerCard(HistoryBanner.SYNC_ERROR, LocalColors.current.error2, contentPadding)

/** The banner over the logbook while the phone is offline. */
@Composable
fun WarningBanner(contentPadding: PaddingValues) =
    BannerCard(HistoryBanner.OFFLINE, LocalColors.current.secondary5, contentPadding)

/**
 * Takes any Banner. The content colour is the theme's primary colour whatever the background is.
 */
@Composable
private fun BannerCard(banner: Banner, background: Color, contentPadding: PaddingValues) {
    // With zero elevation the snackbar stays flat, and the caller's contentPadding is its only
    // outer spacing.
    Snackbar(
        modifier = Modifier.padding(contentPadding),
        backgroundColor = background,
        contentColor = LocalColors.current.primaryColor,
        elevation = 0.dp,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The icon comes from the banner's label. Both banners tint it with warningIcon, which
            // this package maps to the warning colour.
            banner.label().Icon(tint = LocalColors.current.warningIcon)
            Spacer(Modifier.width(6.dp))
            // The banner text is resolved to a String during composition through asString.
            Text(banner.resolver().asString())
        }
    }
}
