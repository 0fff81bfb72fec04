/*
 * Shows a long toast saying unsaved records were synced each time its broadcast arrives, ignoring
 * the intent's contents; a null context shows nothing.
 */
package com.evtabex.brisatro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evtabex.brisatro.l.ToastUtils;

/**
 * Notify The user when unsaved records Synced
 */

public class SyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (context != null) {
            ToastUtils.show(context, "Your unsaved records have been synced successfully", Toast.LENGTH_LONG);
        }
    }
}
