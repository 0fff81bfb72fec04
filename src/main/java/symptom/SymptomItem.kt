package symptom

import app.di.ActionLabel
import provider.LabelResolver

/**
 * One selectable tile of the symptom or activity page: text is the stored value (or the free
 * "other" text), editable marks the "other" tile, description is the symptom's extra label.
 */
data class SymptomItem(
    val icon: ActionLabel,
    val label: LabelResolver,
    val text: String,
    val selected: Boolean,
    val editable: Boolean,
    val description: LabelResolver?
)
