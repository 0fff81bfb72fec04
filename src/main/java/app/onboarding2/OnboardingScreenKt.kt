/*
 * Draws the onboarding carousel: a top bar, a horizontal pager of onboardingPages, a page
 * indicator, a continue button and a skip button. One pager state and one composition-scoped
 * coroutine scope are shared by the back, continue and skip actions, so all of them drive the same
 * pager. The continue and skip actions also receive the analytics tracker, the StatusComponent and
 * onFinished. A LaunchedEffect reports page views while the screen is shown.
 */
package app.onboarding2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.ActionPlan
import buttons.PrimaryButton
import ui.buttons.TextButton
import app.status.StatusComponent
import app.theme.LocalAppColors
import app.toolbar.AppTopBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import org.koin.androidx.compose.get

/**
 * navController is a StatusComponent resolved from Koin by default, not a navigation controller.
 */
@OptIn(ExperimentalPagerApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OnboardingScreen(
    onboardingPages: List<ActionPlan>,
    modifier: Modifier = Modifier,
    onNext: () -> Unit = NoOpAction.Instance,
    onFinished: () -> Unit = NoOpUnitAction.Instance,
    navController: StatusComponent = get(),
) {
    val tracker = LocalAnalytics.current
    val localContext = LocalContext.current
    val pagerState = rememberPagerState()
    // This scope is cancelled when the screen leaves composition, which ends any coroutine
    // launched in it.
    val coroutineScope = rememberCoroutineScope()
    // Keyed only on pagerState, so the running effect keeps the pages and tracker it started with
    // until pagerState itself changes.
    LaunchedEffect(pagerState, OnboardingPageEffect(pagerState, onboardingPages, tracker))
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(onBackClick = PagerBackAction(pagerState, coroutineScope, onNext))
        },
    ) {
        Column(modifier = Modifier.padding(horizontal = 32.dp)) {
            // Weighted spacers above and below the pager split the spare height evenly, centring
            // it vertically.
            Spacer(Modifier.weight(1f))
            HorizontalPager(count = onboardingPages.size, state = pagerState) { page ->
                OnboardingPagerPage(localContext, onboardingPages, page)
            }
            Spacer(Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    activeColor = LocalAppColors.current.primary,
                )
                Spacer(Modifier.height(24.dp))
                val continueText = stringResource(R.string.onboarding_button_continue)
                PrimaryButton(continueText, NextPageClickAction(pagerState, tracker, navController, onFinished, coroutineScope))
                Spacer(Modifier.height(24.dp))
                // The skip button is only shown before the last page.
                val showSkip = pagerState.currentPage < pagerState.pageCount - 1
                // With 3 pages, currentPage 0 and 1 show Skip; on page 2 the label is empty and
                // showSkip is false.
                val skipText = if (showSkip) {
                    stringResource(R.string.onboarding_button_skip)
                } else {
                    ""
                }
                TextButton(skipText, showSkip, FinishOnboardingAction2(pagerState, tracker, navController, onFinished, coroutineScope))
            }
        }
    }
}
