package app.history

import datetime.TimeStamp
import provider.LabelResolver

/**
 * A history list entry for one symptom log: its symptom and activity labels, duration, the free
 * "other" text and its sync status.
 */
data class HistoryRowWithDevice(
    override val itemId: Long,
    val symptoms: List<LabelResolver>,
    val dateTime: TimeStamp,
    val isActive: Boolean,
    val activities: List<LabelResolver>,
    val duration: LabelResolver?,
    val otherText: String,
    val status: SyncStatus
) : HistoryListItem
