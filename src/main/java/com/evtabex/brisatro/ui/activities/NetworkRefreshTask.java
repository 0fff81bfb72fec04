package com.evtabex.brisatro.ui.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtabex.brisatro.BrisaTro;
import com.evtabex.brisatro.database.DatabaseSchema;

import android.database.DatabaseUtils;

/**
 * Run when the network comes back (BaseActivity.lockAndRefresh): counts the diary entries not yet
 * sent to the server, then says it is done ("diaries_synced"), which releases the screen's lock.
 * Sending the entries is the diary call of the server-backed part; until it is there, the entries
 * stay on the phone unsent.
 */
public class NetworkRefreshTask {

    private final Activity activity;
    private long unsynced;

    public NetworkRefreshTask(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        unsynced = DatabaseUtils.queryNumEntries(((BrisaTro) activity.getApplication()).getDatabase(),
                DatabaseSchema.TABLE_DIARY, DatabaseSchema.COLUMN_IS_SYNCED + " = ?", new String[]{"0"});
    }

    public long getUnsyncedCount() {
        return unsynced;
    }

    public void execute() {
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(new Intent("diaries_synced"));
    }
}
