/*
 * Button-press entry of the history list, holding heading labels, timestamp and an active flag.
 */
package app.history

import datetime.TimeStamp
import provider.LabelResolver

data class ButtonPressDetails(
    override val itemId: Long,
    val heading: List<LabelResolver>,
    val dateTime: TimeStamp,
    val isActive: Boolean
) : HistoryListItem
