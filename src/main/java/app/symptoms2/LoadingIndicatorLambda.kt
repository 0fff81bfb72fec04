package app.symptoms2

import androidx.compose.runtime.Composer
import app.theme.LocalColors
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState

/**
 * Draws the pager indicator for uiState, using the theme's indicator color for the active page.
 */
class LoadingIndicatorLambda(val uiState: PagerState) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips only when the input is unchanged and the composer allows skipping.
        if (!((p2 and 11) == 2 && p1.skipping)) {
            HorizontalPagerIndicator(uiState, activeColor = LocalColors.current.pagerIndicator)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
