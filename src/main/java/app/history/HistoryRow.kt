/*
 * Holds one stored history event; syncError defaults to null, and @JvmOverloads lets Java callers
 * omit it.
 */
package app.history

import api.EventType

data class HistoryRow @JvmOverloads constructor(val id: Long, val dateTime: String, val serialNumber: String, val durationCode: Int?, val activities: String?, val symptoms: String?, val type: EventType, val forActiveDevice: Boolean, val savedDateTime: String?, val syncError: Int? = null)
