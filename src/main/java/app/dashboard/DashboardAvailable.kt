/*
 * Dashboard state with every section filled: countdown, hero cards, tips, videos and research
 * consent.
 */
package app.dashboard

import app.core.DashboardModel

data class DashboardAvailable(
    val countdown: List<CountdownDetails>,
    val heroCards: List<PackageCardModel>,
    val tips: List<TipDetails>,
    val researchConsent: Boolean,
    val videos: List<VideoDetails>
) : DashboardModel()
