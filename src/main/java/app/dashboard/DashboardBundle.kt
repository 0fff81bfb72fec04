/*
 * Groups the fetched dashboard with first name, monitor type and research consent.
 */
package app.dashboard

import api.Dashboard
import api.ZioDeviceType

data class DashboardBundle(
    val dashboard: Dashboard?,
    val firstName: String,
    val monitorType: ZioDeviceType?,
    val researchConsent: Boolean
)
