/*
 * Animates the pager one page back with zero page offset, and does nothing on the first page.
 */
package app.symptoms2

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun PreviousPageCoroutine(pagerState: PagerState) {
    if (pagerState.currentPage > 0) pagerState.animateScrollToPage(pagerState.currentPage - 1, 0F)
}
