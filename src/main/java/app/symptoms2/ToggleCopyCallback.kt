/*
 * Passes on a copy of the bound item with selected set to each Boolean received, and leaves the
 * stored item unchanged.
 */
package app.symptoms2

import symptom.SymptomItem

class ToggleCopyCallback(
    private val onChanged: (SymptomItem) -> Unit,
    private val item: SymptomItem,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val newItem = item.copy(selected = checked)
        onChanged.invoke(newItem)
    }
}
