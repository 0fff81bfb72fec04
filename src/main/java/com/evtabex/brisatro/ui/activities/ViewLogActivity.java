/*
 * Shows MyLogFragment in the log container and passes the BaseActivity releaseLock hook on to that
 * fragment. The fragment is added only on first creation, and the shared "verified" preference is
 * set every time the activity is created.
 */
package com.evtabex.brisatro.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.prefs.PreferenceStore;
import com.evtabex.brisatro.ui.fragments.MyLogFragment;
import com.evtabex.brisatro.utils.Logger;

public class ViewLogActivity extends BaseActivity {

    private static final String TAG = ViewLogActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_log);
        Logger.log(TAG, "oncreate view log activity");
        // A recreated activity restores its fragment on its own, so adding it again here would
        // stack a duplicate in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.log_container, MyLogFragment.newInstance());
            fragmentTransaction.commit();
        }

        PreferenceStore.putBoolean("verified", true);
    }

    /**
     * Forwards the lock release only when the fragment in the container is a MyLogFragment; in any
     * other case it does nothing.
     */
    @Override
    protected void releaseLock() {
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {

            fragment = fragmentManager.findFragmentById(R.id.log_container);
            if (fragment instanceof MyLogFragment) {
                ((MyLogFragment) fragment).releaseLock();
            }
        }
    }
}
