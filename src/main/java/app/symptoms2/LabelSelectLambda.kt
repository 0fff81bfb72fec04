/*
 * On a toggle, passes actionSelect a new DurationItem built from label's label and value plus the
 * given Boolean.
 */
package app.symptoms2

import symptom.DurationItem

class LabelSelectLambda(val actionSelect: (DurationItem) -> Unit, val label: DurationItem) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        actionSelect(DurationItem(label.label, label.value, p1))
    }
}
