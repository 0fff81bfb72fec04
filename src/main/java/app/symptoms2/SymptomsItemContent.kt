/*
 * Shows the secondary entry card as a lazy item padded by the captured insets, matching
 * SymptomsInsetsContent except for the entry shown.
 */
package app.symptoms2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import modifiers.ModifierHelpers
import screens.SecondaryEntry

// Lazy item that pads the secondary entry card with the given insets.
class SymptomsItemContent(
    private val insets: PaddingValues
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Changed 16 with a skipping composer jumps to the group end; changed 0, or a composer
        // that is not skipping, draws the card.
        if (((changed and 0x51) == 16 && composer.skipping).not()) {
            SecondaryEntryCard(
                SecondaryEntry,
                ModifierHelpers.padding(Modifier, insets),
                composer,
                56,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
