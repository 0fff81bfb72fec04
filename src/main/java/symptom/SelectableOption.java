/*
 * Describes a selectable choice by key, descriptor text, icon and value. OptionMapper turns such a
 * choice into a SymptomItem, passing false as its fifth argument.
 */
package symptom;

import app.di.ActionLabel;
import provider.LabelResolver;
import provider.TextValue;

public interface SelectableOption<T> {

    LabelResolver getKey();
    TextValue getDescriptor();
    ActionLabel getIcon();
    T getValue();

    final class OptionMapper {

        public static <T> SymptomItem toItem(SelectableOption<T> option, boolean selected) {
            T raw = option.getValue();
            // Only String values are carried over. Any other type, such as SymptomDuration's
            // Integer position, or null becomes an empty string.
            String value = raw instanceof String ? (String)raw : null;
            return new SymptomItem(option.getIcon(), option.getDescriptor(), value != null ? value : "", selected, false, option.getKey());
        }
    }
}
