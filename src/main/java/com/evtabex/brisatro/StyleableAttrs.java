package com.evtabex.brisatro;

import com.brisatro.myzio.android.R;

/** The custom views' attribute sets, in the order the views read them by index. */
public final class StyleableAttrs {

    /** [0] the unchecked track colour, [1] the checked one. */
    public static final int[] Switch = R.styleable.BrisaTroSwitch;

    /** [0] background colour, [1] background stroke width, [2] progress, [3] colour, [4] stroke width. */
    public static final int[] CircularProgressBar = R.styleable.CircularProgressBar;

    private StyleableAttrs() {
    }
}
