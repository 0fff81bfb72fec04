/*
 * Four duration choices offered as SelectableOptions. Each builds its descriptor through
 * SymptomTextFactory from a ScaleCalculator key and LabelResolver.registry. All four share one
 * icon, have no key, and use their position as value.
 */
package symptom;

import app.data.SymptomTextFactory;
import app.di.ActionLabel;
import provider.LabelResolver;
import provider.TextValue;
import strings.ScaleCalculator;

public enum SymptomDuration implements SelectableOption {

        ONE_MINUTE_OR_LESS(ScaleCalculator.DURATION_ONE_MINUTE_OR_LESS),
        TEN_MINUTES_OR_LESS(ScaleCalculator.DURATION_TEN_MINUTES_OR_LESS),
        ONE_HOUR_OR_LESS(ScaleCalculator.DURATION_ONE_HOUR_OR_LESS),
        MORE_THAN_1_HOUR(ScaleCalculator.DURATION_MORE_THAN_1_HOUR);

    public static final SymptomDuration.Companion COMPANION = new SymptomDuration.Companion();
    public final TextValue descriptor;
    // 1-based position of the option
    public final int position;

        private SymptomDuration(int key) {
        this.descriptor = SymptomTextFactory.createTextValue(LabelResolver.registry, key);
        // ordinal starts at 0, so ONE_MINUTE_OR_LESS gets 1 and MORE_THAN_1_HOUR gets 4.
        this.position = this.ordinal() + 1;
    }

    @Override
    public LabelResolver getKey() {
        // No key is supplied, so a SymptomItem built by OptionMapper.toItem receives null as its
        // key.
        return null;
    }

    @Override
    public TextValue getDescriptor() {
        return this.descriptor;
    }

    @Override
    public ActionLabel getIcon() {
        return SymptomTextFactory.ICON;
    }

    @Override
    public Object getValue() {
        // The position is boxed to an Integer, and OptionMapper.toItem keeps only String values,
        // so there it becomes an empty string.
        return this.position;
    }

    public static final class Companion {
        }
}
