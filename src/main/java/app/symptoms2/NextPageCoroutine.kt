/*
 * Animates the pager one page forward unless it is on the last page. With 3 pages, page 2 stays
 * put.
 */
package app.symptoms2

import com.google.accompanist.pager.PagerState

suspend fun nextPageCoroutine(pager: PagerState) {
    if (pager.currentPage < pager.pageCount - 1) {
        pager.animateScrollToPage(pager.currentPage + 1)
    }
}
