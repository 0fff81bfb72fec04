package app.symptoms2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import composeutil.ComposeHelpers
import provider.LabelResolver

// Renders the title and optional description of a symptom inside the lazy list.
class SymptomItemContent(
    private val items: List<Pair<LabelResolver, LabelResolver?>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0xE hold the scope's state. If the caller left them unset, they are filled in: 4
        // for changed, 2 for same.
        val resolvedChanged = if ((changed and 0xE) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        // Index state goes in bits 0x70 the same way (32 or 16). The value 146 under mask 0x2DB
        // means nothing changed, so the row skips.
        if (!((((if ((changed and 0x70) == 0) {
                resolvedChanged or if (composer.changed(index)) 32 else 16
            } else {
                resolvedChanged
            }) and 0x2DB) == 146 && composer.skipping))
        ) {
            val item = items[index]
            val primaryResolver = item.first
            val secondaryResolver = item.second
            val primaryInfo = ComposeHelpers.resolveText(primaryResolver, composer)
            // The description lookup sits in its own group. Rows with and without one then keep
            // their slots aligned.
            composer.startReplaceableGroup(-1_865_987_690)
            val secondaryInfo = if (secondaryResolver == null) {
                null
            } else {
                ComposeHelpers.resolveText(secondaryResolver, composer)
            }
            composer.endReplaceableGroup()
            // A missing description is passed as an empty body.
            SymptomInfoSection(primaryInfo, secondaryInfo ?: "", composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
