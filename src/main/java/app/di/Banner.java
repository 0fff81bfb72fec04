package app.di;

import provider.LabelResolver;

/**
 * Pairs a banner's label with the resolver that supplies its text.
 */
public interface Banner {
    ActionLabel label();

    LabelResolver resolver();
}
