package com.evtabex.brisatro.util;

import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Applies the app's own XML attributes to its text views. The layouts set none beyond the
 * standard ones, which the views' super constructors already read, so there is nothing to add.
 */
public class AttributeApplier {

    private static final AttributeApplier instance = new AttributeApplier();

    public static AttributeApplier getInstance() {
        return instance;
    }

    public void apply(TextView view, AttributeSet attrs) {
    }
}
