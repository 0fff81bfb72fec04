package com.evtabex.brisatro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** View helpers of the older screens. */
public class UiUtils {

    public static Drawable getUpIndicator(Context context) {
        return AppUtils.getUpIndicator(context);
    }
}
