package app.main

import app.dashboard.DashboardAvailable
import api.AlertType

class SectionsContent(
    private val uiState: DashboardAvailable,
    private val onVideoSelected: (AlertType) -> Unit
) : (h1.i_2, Int) -> Unit {

    /**
     * Renders one item per tip, each selecting the tip's type when clicked.
     */
    override fun invoke(
        composer: h1.i_2,
        changed: Int
    ) {
        // Skips when the flags show no change and skipping is allowed.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.x()
        } else {
            // An empty tips list draws nothing. Each card gets an action bound to its own tip.
            for (item in uiState.tips) {
                daysToGoCard(item, VideoItemAction(onVideoSelected, item), composer, 8)
            }
        }
    }
}
