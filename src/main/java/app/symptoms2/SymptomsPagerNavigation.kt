package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.icons.AppIcon
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Shows a back button while the pager state reports a page index above zero.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LogSymptomBackButton(
    navigator: FocusManager,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    if (pagerState.currentPage > 0) {
        // Emitted only past page zero, so the first page has no back button.
        AppIcon.IconButton(
            AppIcon.Type.ChevronLeft,
            SetLoadingLambda(navigator, pagerState, coroutineScope),
        )
    }
}
