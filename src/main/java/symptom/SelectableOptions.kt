package symptom

import app.di.ActionLabel
import provider.LabelResolver
import provider.TextValue

// The Kotlin form of SelectableOption.java (left out of the build): Kotlin enums implement it with
// properties, which cannot override a Java interface's getters.
interface SelectableOption<T> {

    val key: LabelResolver?
    val descriptor: TextValue
    val icon: ActionLabel
    val value: T

    object OptionMapper {

        @JvmStatic
        fun <T> toItem(option: SelectableOption<T>, selected: Boolean): SymptomItem {
            val raw = option.value
            // Only String values pass through; any other value type, such as an Integer position,
            // becomes an empty string.
            val value = raw as? String
            return SymptomItem(option.icon, option.descriptor, value ?: "", selected, false, option.key)
        }
    }
}
