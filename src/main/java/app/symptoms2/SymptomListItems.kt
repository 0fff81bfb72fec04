package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.fields.DurationChip
import symptom.DurationItem
import app.textfield.HeadingText
import app.ui.stringResource
import app.theme.LocalSpacing
import app.theme.LocalTypography
import com.brisatro.myzio.android.R

/**
 * Heading followed by one row of duration chips, one per item in list order. An empty list shows
 * only the heading.
 */
class SymptomListItems(val symptomItems: List<DurationItem>,
                       val onItemClick: (DurationItem) -> Unit) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (!((p3 and 81) == 16 && p2.skipping)) {
            HeadingText(stringResource(R.string.log_symptoms_3_heading2, p2), Modifier, style = LocalTypography.current.material.b)
            Spacer(Modifier.height(LocalSpacing.current.sectionGap))

            // The chips share a single row that does not wrap, and SpaceBetween spreads them
            // across the full width.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                for (label in symptomItems) {
                    // Each chip gets its own LabelSelectLambda bound to its item, so a toggle
                    // reports that item.
                    DurationChip(label.label.resolveLabel(LocalContext.current), label.selected,
                        LabelSelectLambda(onItemClick, label))
                }
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
