/*
 * History state carrying list items, symptom and button-press counts, and an optional banner.
 */
package app.history

import app.di.Banner

data class HistoryAvailable(
    val historyList: List<HistoryListItem>,
    val symptomCount: Int,
    val buttonPressCount: Int?,
    val banner: Banner?
) : HistoryState()
