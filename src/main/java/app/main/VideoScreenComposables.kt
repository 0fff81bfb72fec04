/*
 * Holds composable lambdas for previews. previewContent renders nothing, while each private lambda
 * draws one component from sample values such as previewDaysToGo or previewCards.
 */
package app.main

import androidx.compose.runtime.Composable
import app.dashboard.DashboardAvailable
import mvi.MviState

object VideoScreenComposables {
    val previewContent: @Composable () -> Unit = { }

    // Preview content built from the sample data.
    private val toolbarContentLambda: @Composable () -> Unit = {
        DaysToGoCard(model = previewDaysToGo)
    }

    private val footerContentLambda: @Composable () -> Unit = {
        ActionCard(model = previewAction)
    }

    /**
     * Indexing with [0] throws if previewTips is empty, and the same holds for previewVideos
     * below.
     */
    private val tabsContentLambda: @Composable () -> Unit = {
        TipCard(
            card = previewTips[0],
            onDismiss = NoOpUnitAction
        )
    }

    private val sectionContentLambda: @Composable () -> Unit = {
        PrimaryButton(onClick = NoOpVoidAction)
    }

    private val iconContentLambda: @Composable () -> Unit = {
        VideoCard(card = previewVideos[0])
    }

    /**
     * Wraps a DashboardAvailable holding previewDaysToGo and previewCards, but an empty videos
     * list, in an MviState for DashboardBody.
     */
    private val bottomBarContentLambda: @Composable () -> Unit = {
        DashboardBody(
            state = MviState(
                DashboardAvailable(
                    listOf(previewDaysToGo),
                    cards = previewCards, listOf(), true,
                    videos = listOf()
                )
            )
        )
    }
}
