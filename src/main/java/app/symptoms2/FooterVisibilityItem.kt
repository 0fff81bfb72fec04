/*
 * Grid item content that draws the warning through SymptomCards.showWarning only while the footer
 * state reads false, and otherwise emits nothing.
 */
package app.symptoms2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.warning.WarningContent

class FooterVisibilityItem(
    private val showFooter: State<Boolean>,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // If the changed flags match this pattern and the composer is skipping, composition jumps
        // to the group end without reading showFooter.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the State value during composition makes this item recompose whenever
            // showFooter changes.
            if (showFooter.value == false) {
                SymptomCards.showWarning(
                    WarningContent,
                    null,
                    composer,
                    8,
                    1
                )
            }
        }
    }
}
