package app.di;

import provider.LabelResolver;
import provider.TextValue;
import app.data.SymptomTextFactory;
import resources.ScaleCalculator;

/**
 * A second caution banner with the same StatusKind.CAUTION label as CautionBanner. Its text comes
 * from ScaleCalculator.cautionSecondaryText, built once at class load and returned by every
 * resolver() call.
 */
public final class CautionBannerAlt implements Banner {
    public static final CautionBannerAlt INSTANCE = new CautionBannerAlt();
    public static final TextValue text;

    static {
        text = SymptomTextFactory.create(LabelResolver.Registry, ScaleCalculator.cautionSecondaryText);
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
