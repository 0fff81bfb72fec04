/*
 * Draws a horizontal pager indicator for the given PagerState, taking the active indicator color
 * from the theme's pagerIndicator color rather than a fixed value.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import app.theme.LocalColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LogSymptomTitle(uiState: PagerState) {
    HorizontalPagerIndicator(uiState, activeColor = LocalColors.current.pagerIndicator)
}
