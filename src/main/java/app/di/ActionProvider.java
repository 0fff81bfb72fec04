package app.di;

import provider.LabelResolver;

/**
 * Supplies a label together with primary and secondary pairs of text resolver and call-to-action.
 */
public interface ActionProvider {
    ActionLabel label();

    LabelResolver primaryResolver();

    Cta primaryCta();

    LabelResolver secondaryResolver();

    Cta secondaryCta();
}
