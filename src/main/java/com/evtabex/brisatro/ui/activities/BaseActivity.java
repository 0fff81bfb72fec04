/*
 * Base for the app's screens that notices when the app was left and, on return, sends the user to
 * IntermediateActivity. The "verified" preference is set true in onCreate and onPause and false in
 * onStop. Android pauses the old activity, creates and starts the new one, and only then stops the
 * old one. So moving between screens keeps the flag true at onStart, while coming back after every
 * screen has stopped finds it false. While the activity is resumed, a local receiver locks and
 * starts a NetworkRefreshTask on "networ_changed" and unlocks on "diaries_synced".
 */
package com.evtabex.brisatro.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtabex.brisatro.f.TouchTracker;
import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.l.Logger;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Base Activity
 */

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Fair lock taken when a network refresh starts and released only when a "diaries_synced"
     * broadcast arrives.
     */
    Lock activityLock = new ReentrantLock(true);

    /**
     * BroadcastReceiver to monitor network change and diary sync completion
     */
    BroadcastReceiver networkSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals("networ_changed", action)) {
                lockAndRefresh();
            } else if (TextUtils.equals("diaries_synced", action)) {
                releaseLock();
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Notify touch tracker when user interacts with the UI.
        TouchTracker.InteractionTracker.onUserInteraction(this);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore.putBoolean("verified", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceStore.putBoolean("verified", true);
        // Unregistering removes both filters added in onResume, so broadcasts sent while paused
        // never reach this activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(networkSyncReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver is registered under two filters so a single onReceive can branch on the
        // action.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(networkSyncReceiver, new IntentFilter("networ_changed"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(networkSyncReceiver, new IntentFilter("diaries_synced"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // False here only if onStop ran and no activity was created or paused afterwards, as when
        // the app returns from the background.
        if (!PreferenceStore.getBoolean("verified")) {
            Intent intermediate = new Intent(this, IntermediateActivity.class);
            // NEW_TASK with CLEAR_TASK discards the whole back stack, and finish() keeps this
            // screen from continuing.
            intermediate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intermediate);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceStore.putBoolean("verified", false);
    }

    /**
     * Unlocks the mutex available to make sure
     * that only one async task can run at a time.
     */
    protected void releaseLock() {
        try {
            if (activityLock != null) {
                // If the calling thread does not hold the lock, unlock throws
                // IllegalMonitorStateException, which is caught and logged here.
                activityLock.unlock();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Couldn't Unlock lock", e);
        }
    }

    /**
     * Locks the available mutex
     * and creates and executes a network refresh task
     */
    protected void lockAndRefresh() {
        if (activityLock != null) {
            // LocalBroadcastManager delivers on the main thread, and this lock is reentrant. So a
            // second "networ_changed" before "diaries_synced" raises the hold count instead of
            // blocking, and each release drops one hold.
            activityLock.lock();
        }
        NetworkRefreshTask networkRefreshTask = new NetworkRefreshTask(this);
        networkRefreshTask.prepare();
        networkRefreshTask.execute();
    }
}
