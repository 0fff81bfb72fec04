/*
 * Holds one duration option with its label, numeric value and selection flag; two items are equal
 * when all three fields match.
 */
package symptom

import provider.LabelResolver

class DurationItem(val label: LabelResolver, val value: Int, val selected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DurationItem) return false
        if (label != other.label) return false
        if (value != other.value) return false
        return selected == other.selected
    }
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        // Fields are combined with the multiplier 31, so items that equals treats as equal always
        // hash the same.
        result = 31 * result + if (selected) 1 else 0
        return result
    }
    override fun toString(): String {
        return "DurationItem(label=${label}, value=${value}, isSelected=${selected})"
    }
}
