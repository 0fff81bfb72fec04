package app.dashboard

import app.history.HistoryState

/**
 * Loaded dashboard sections. A missing section is an empty list, not null.
 */
data class DashboardAvailable(
    val countdown: List<CountdownDetails>,
    val heroCards: List<PackageCardModel>,
    val tips: List<TipDetails>,
    val researchConsent: Boolean,
    val videos: List<VideoDetails>
) : HistoryState()
