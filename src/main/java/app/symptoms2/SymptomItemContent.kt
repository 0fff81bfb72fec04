package app.symptoms2

import androidx.compose.runtime.Composable
import provider.LabelResolver
import provider.asString

// Renders the title and optional description of a symptom inside the lazy list.
@Composable
fun SymptomItemContent(
    items: List<Pair<LabelResolver, LabelResolver?>>,
    index: Int,
) {
            val item = items[index]
            val primaryResolver = item.first
            val secondaryResolver = item.second
            val primaryInfo = primaryResolver.asString()
            val secondaryInfo = secondaryResolver?.asString()
            // A missing description is passed as an empty body.
            SymptomInfoSection(primaryInfo, secondaryInfo ?: "")
}
