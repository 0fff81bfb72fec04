/*
 * Hosts the passcode entry and confirm fragments in one container and implements FragmentSwitcher
 * so fragments can ask for the next step. Code 0 adds the entry fragment without a back-stack
 * entry. Code 1 adds the confirm fragment on the back stack, so Back returns to entry. Each time
 * the activity starts, unless "RESET_PASSCODE" is set, it launches AppUpdateActivity with request
 * code 1 and closes the task's activities when that returns RESULT_OK. Back acts only on the
 * confirm screen, or on the entry screen during a reset, where it first clears the reset flag.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.interfaces.navigation.FragmentSwitcher;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.ui.fragments.PasscodeConfirmFragment;
import com.evtabex.brisatro.ui.fragments.PasscodeEntryFragment;

public final class PasscodeActivity extends AppCompatActivity implements FragmentSwitcher {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    private void setupPlaceholder() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_passcode);
        setupPlaceholder();
        fragmentManager = getSupportFragmentManager();

        // Marks the user as verified on every create, before any passcode is entered.
        PreferenceStore.putBoolean("verified", true);

        // Adds the entry fragment only on a fresh create. After re-creation the fragment manager
        // restores the fragments it had, and adding here again would stack a second entry
        // fragment.
        if (savedInstanceState == null) {
            showFragment(0, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the update screen is launched
        // again on each return unless a passcode reset is in progress.
        if (!PreferenceStore.getBoolean("RESET_PASSCODE")) {
            Intent appUpdate = new Intent(this, AppUpdateActivity.class);
            startActivityForResult(appUpdate, 1);
        }
    }

    @Override
    public void showFragment(int fragmentCode, android.os.Bundle args) {
        transaction = fragmentManager.beginTransaction();
        // Codes other than 0 and 1 add no fragment.
        switch (fragmentCode) {
            case 0:
                transaction = fragmentManager.beginTransaction();
                PasscodeEntryFragment passcodeFragment = PasscodeEntryFragment.newInstance();
                transaction.add(R.id.passcode_container, passcodeFragment);
                transaction.commit();
                break;
            case 1:
                transaction = fragmentManager.beginTransaction();
                // The caller's args are passed on to the confirm fragment unchanged.
                transaction.add(R.id.passcode_container, PasscodeConfirmFragment.newInstance(args));
                transaction.addToBackStack("Confirm Passcode");
                transaction.commit();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        final FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            Fragment top = manager.findFragmentById(R.id.passcode_container);
            // With the confirm fragment on top, super pops the back stack and shows the entry
            // fragment again.
            if (top instanceof PasscodeConfirmFragment) {
                super.onBackPressed();
            } else if (top instanceof PasscodeEntryFragment && PreferenceStore
                    .getBoolean("RESET_PASSCODE")) {
                PreferenceStore.putBoolean("RESET_PASSCODE", false);
                PreferenceStore.putBoolean("verified", true);
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Request 1 is the AppUpdateActivity launch in onStart. RESULT_OK finishes this
                // activity and those below it with the same affinity.
                finishAffinity();
            }
        }
    }
}
