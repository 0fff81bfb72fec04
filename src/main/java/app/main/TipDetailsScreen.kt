/*
 * Shows the details of one tip taken from the dashboard state. TipDetailsScreen asks the store to
 * load the dashboard, collects its state, finds the tip whose type matches, and chooses one of two
 * layouts by tip type. One layout is a scrolling list of pages under a fixed title, and the other
 * is a swipeable pager whose title follows the current page. Both put a close icon in the top bar
 * wired to onClose, and only the pager passes button actions on.
 */
package app.main

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.ButtonAction
import api.AlertType
import app.dashboard.DashboardAvailable
import app.dashboard.DashboardStore
import app.dashboard.LoadDashboard
import app.dashboard.PlanWithActivities
import app.symptoms.TopBarWithTitle
import provider.asString
import app.theme.LocalZioColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import org.koin.androidx.compose.get

/**
 * Nothing is drawn until the store holds an available dashboard with a tip of this type, so during
 * loading, or with any other model, the screen stays blank.
 */
@Composable
fun TipDetailsScreen(
    tipType: AlertType,
    modifier: Modifier = Modifier,
    store: DashboardStore = get(),
    onAction: (ButtonAction) -> Unit,
    onClose: () -> Unit,
) {
    val uiState by store.state.collectAsState()
    // Keyed on a constant, so the load is dispatched once when the screen enters composition and
    // not again on recomposition; the store gets the effect's coroutine scope.
    LaunchedEffect(true) {
        store.launchDispatch(LoadDashboard, this)
    }
    val model = uiState.model as? DashboardAvailable
    // If several tips share the type, the first one in the list is used.
    val tipDetails = model?.tips?.firstOrNull { it.tipType == tipType }

    if (tipDetails != null) {
        // The first two tip types show a scrolling list, the next four a pager
        when (tipDetails.tipType.ordinal) {
            0, 1 ->
                TipDetailsPagesOne(modifier, tipDetails.pages, onClose)

            // Only this layout receives onAction, so tips shown as a list cannot fire button
            // actions. Ordinals from 6 up match the empty branch and draw nothing.
            2, 3, 4, 5 ->
                TipDetailsPagesTwo(modifier, tipDetails.pages, onAction, onClose)

            else -> {}
        }
    }
}

/**
 * Lists every page in a LazyColumn with 24 dp side padding. The title is the first page's heading,
 * or empty when it has none, and pages must not be empty because first() throws on an empty list.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TipDetailsPagesOne(
    modifier: Modifier = Modifier,
    pages: List<PlanWithActivities>,
    onClose: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                title = pages.first().heading?.asString() ?: "",
                navigationIcon = onClose,
            )
        },
    ) {
        LazyColumn(contentPadding = PaddingValues(horizontal = 24.dp)) {
            items(pages) { page -> TipPage(page) }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TipDetailsPagesTwo(
    modifier: Modifier = Modifier,
    pages: List<PlanWithActivities>,
    onAction: (ButtonAction) -> Unit,
    onClose: () -> Unit,
) {
    // The pager position is remembered across recompositions, and the top bar reads currentPage,
    // so swiping changes the title. Example: on the second of three pages the title is
    // pages[1].heading.
    val pagerState = rememberPagerState()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                title = pages[pagerState.currentPage].heading?.asString() ?: "",
                navigationIcon = onClose,
            )
        },
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(bottom = 30.dp)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HorizontalPager(
                count = pages.size,
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // it is the page index, from 0 to pages.size - 1.
                TipPage(pages[it], onAction)
            }
            // The dot indicator appears only with two or more pages, so a single page shows none.
            if (pages.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.padding(top = 16.dp),
                    activeColor = LocalZioColors.current.primary,
                )
            }
        }
    }
}
