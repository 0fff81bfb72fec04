package app.di;

import provider.LabelResolver;
import provider.TextValue;
import app.data.SymptomTextFactory;
import resources.ScaleCalculator;

/**
 * A singleton caution banner. label() always returns StatusKind.CAUTION, and resolver() always
 * returns the same text, built once at class load from ScaleCalculator.cautionText.
 */
public final class CautionBanner implements Banner {
    public static final CautionBanner INSTANCE = new CautionBanner();
    public static final TextValue text;

    static {
        text = SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.cautionText);
    }

    @Override
    public final ActionLabel label() {
        return StatusKind.CAUTION;
    }

    @Override
    public final LabelResolver resolver() {
        return text;
    }
}
