/*
 * State from reduce holding the current monitor and the inactive monitors.
 */
package account

data class MonitorsAvailable(
    val currentMonitor: MonitorDetails,
    val previousMonitors: List<MonitorDetails>
) : AccountState()
