/*
 * Wraps Toast.makeText and show; duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.evtabex.brisatro.l;

import android.content.Context;
import android.widget.Toast;

/** Shows a toast. */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
