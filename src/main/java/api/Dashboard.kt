/*
 * Bundles countdowns, hero cards, tips and videos for serialization; every list defaults to empty,
 * so absent sections decode as empty.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.Dashboard")
data class Dashboard(
    val countdowns: List<CountdownItem> = emptyList(),
    val heroCards: List<HeroCardItem> = emptyList(),
    val tips: List<DashboardItem<TipType>> = emptyList(),
    val videos: List<DashboardItem<VideoType>> = emptyList()
)
