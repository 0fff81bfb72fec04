/*
 * Fills the info dialog's list: one intro row, then one row per symptom from its label and
 * description.
 */
package app.symptoms2

import androidx.compose.foundation.lazy.LazyListScope
import symptom.SymptomItem

// Symptom list builder for the info dialog.
class SymptomListBuilder(
    private val symptoms: List<SymptomItem>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(null, null) { SymptomsComposables.SymptomsInfoItemContent() }
        // A null description stays null here; the row later shows an empty body for it.
        val mappedItems = symptoms.map { item -> item.label to item.description }
        // Each row's content type comes out null, since ItemAtMapper hands every pair to
        // NullKeySelector.
        lazyListScope.items(
            mappedItems.size,
            null,
            ItemAtMapper(mappedItems, NullKeySelector),
        ) { index -> SymptomItemContent(mappedItems, index) }
    }
}
