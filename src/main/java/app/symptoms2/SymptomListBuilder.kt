package app.symptoms2

import androidx.compose.foundation.lazy.LazyListScope
import symptom.SymptomItem

// Symptom list builder for the info dialog.
class SymptomListBuilder(
    private val symptoms: List<SymptomItem>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The header comes first, so symptom i sits at list position i + 1.
        lazyListScope.item(null, null, SymptomsSingletons.listHeader)
        val mappedItems = symptoms.map { item -> item.title to item.description }
        // Keys are null, so rows are identified by position.
        lazyListScope.items(
            mappedItems.size,
            null,
            ItemAtMapper(mappedItems, NullKeySelector),
            o1.b_2.c(-632_812_321, SymptomItemContent(mappedItems), true)
        )
    }
}
