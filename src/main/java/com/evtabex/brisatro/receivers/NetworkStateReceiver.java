/*
 * Reacts to connectivity broadcasts and, on the first connected event after a disconnect, relays a
 * local "networ_changed" broadcast to in-app listeners. The "networ_changed" preference acts as a
 * latch shared across calls. It is set once the relay is sent and cleared on each disconnected
 * event, so repeated connected events send at most one relay per reconnection.
 */
package com.evtabex.brisatro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.l.Logger;

public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case takes the
        // disconnected branch.
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Logger.d(TAG, "Net Connected");
            if (!PreferenceStore.getBoolean("networ_changed")) {//Call only when needed
                Logger.d(TAG, "Net Connected + Called");
                Intent networkStatus = new Intent("networ_changed");
                // The extra carries a boolean from AppUtils.isNetworkAvailable, checked again at
                // send time.
                networkStatus.putExtra(Intent.EXTRA_TEXT, AppUtils.isNetworkAvailable(context));
                LocalBroadcastManager.getInstance(context).sendBroadcast(networkStatus);
                PreferenceStore.putBoolean("networ_changed", true);
            }
        } else {
            Logger.d(TAG, "Net DisConnected");
            PreferenceStore.putBoolean("networ_changed", false);
        }
    }
}
