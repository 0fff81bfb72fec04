/*
 * Wraps a callback so that invoking this object passes the given row's itemId to onDateSelected.
 */
package app.symptoms2

import app.history.HistoryRowWithDevice

class DateSelectAction(
    private val onDateSelected: (Long?) -> Unit,
    private val item: HistoryRowWithDevice,
) : () -> Unit {
    override fun invoke() {
        onDateSelected(item.itemId)
    }
}
