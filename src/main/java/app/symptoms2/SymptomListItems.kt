/*
 * Shows the symptom duration section: a heading, a section gap, and then one DurationChip per
 * DurationItem. The chips sit in a single full-width row with space between them. Each chip's
 * label is resolved against the current Context, and its selected state comes from the item.
 * Toggling a chip sends onDurationChanged a rebuilt item through LabelSelectLambda.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.fields.DurationChip
import symptom.DurationItem
import app.textfield.HeadingText
import app.theme.LocalSpacing
import app.theme.LocalTypography
import com.brisatro.myzio.android.R

@Composable
fun SymptomsPanel(durationItems: List<DurationItem>,
                  onDurationChanged: (DurationItem) -> Unit) {
            HeadingText(stringResource(R.string.log_symptoms_3_heading2), Modifier, style = LocalTypography.current.material.h6)
            Spacer(Modifier.height(LocalSpacing.current.sectionGap))

            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                // Chips follow list order, and an empty list leaves the row empty. A new
                // LabelSelectLambda is created for every item on each composition.
                for (label in durationItems) {
                    DurationChip(label.label.resolveLabel(LocalContext.current), label.selected,
                        LabelSelectLambda(onDurationChanged, label))
                }
            }
}
