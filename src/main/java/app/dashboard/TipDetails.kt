/*
 * Describes one tip card; it uses a single screen and has no pages unless told otherwise.
 */
package app.dashboard

import api.AlertType
import app.di.Banner
import app.di.WearingKind
import provider.LabelResolver

data class TipDetails(
    val tipType: AlertType,
    val image: WearingKind,
    val label: LabelResolver,
    val useSingleScreen: Boolean = true,
    val pages: List<PlanWithActivities> = emptyList()
)
