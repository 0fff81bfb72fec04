/*
 * Passcode settings screen. It shows the fingerprint-unlock row only on API 23 and later, and only
 * on devices whose hardware, enrolled fingerprints and secure keyguard all pass
 * hasFingerprintSupport. The switch state is stored under "finger_print_unlock_available", which
 * is seeded from device support on the first visit only. Tapping "change passcode" sets
 * RESET_PASSCODE and opens PasscodeActivity. When this screen resumes, a message is shown once if
 * CHANGED_MOBILE_PASS_CODE is set, and the flag is then cleared.
 */
package com.evtabex.brisatro.ui.activities;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.l.Logger;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.views.BrisaTroSwitch;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class MobilePasscodeActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String LOG_TAG =
            MobilePasscodeActivity.class.getSimpleName();

    /**
     * Returns false at the first check that fails: no fingerprint service, no hardware, no
     * enrolled fingerprints, no keyguard service, or a keyguard without a secure lock. Its only
     * caller checks SDK_INT first, as the API 23 target requires.
     */
    @TargetApi(23)
    private boolean hasFingerprintSupport() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager == null)
            return false;

        try {
            if (!fingerprintManager.isHardwareDetected())
                return false;

            if (!fingerprintManager.hasEnrolledFingerprints())
                return false;

            if (keyguardManager == null)
                return false;

            if (!keyguardManager.isKeyguardSecure())
                return false;
        } catch (SecurityException ex) {
            Logger.logError(LOG_TAG, "Finger print manager", ex);
        }

        return true;
    }

    private void setupFingerprintSwitch() {
        //Set Change passcode button listener
        BrisaTroTextView changePasscode = (BrisaTroTextView) findViewById(R.id.change_passcode);
        changePasscode.setOnClickListener(this);
        BrisaTroSwitch fingerPrintSwitch = (BrisaTroSwitch) findViewById(R.id.finger_print_login_switch);
        RelativeLayout rlFingerPrint = (RelativeLayout) findViewById(R.id.rl_finger_print);
        boolean hasFingerprint = false;

        //FingerPrint should be shown only for supported Operating System and device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasFingerprint = hasFingerprintSupport();
        }

        if (hasFingerprint) {
            rlFingerPrint.setVisibility(View.VISIBLE);
        } else {
            rlFingerPrint.setVisibility(View.GONE);
        }

        // On the first visit only, the stored preference starts out equal to device support. Later
        // visits keep whatever the user chose.
        if (!PreferenceStore.getBoolean("IS_FIRST_TIME_MOBILE_PASS_CODE_SHOWN")) {
            PreferenceStore.putBoolean("IS_FIRST_TIME_MOBILE_PASS_CODE_SHOWN", true);
            PreferenceStore.putBoolean("finger_print_unlock_available", hasFingerprint);
        }

        // On unsupported devices the row is already hidden, and it and the switch are also made
        // non-clickable.
        rlFingerPrint.setClickable(hasFingerprint);

        fingerPrintSwitch.setClickable(hasFingerprint);

        fingerPrintSwitch.setChecked(PreferenceStore.getBoolean("finger_print_unlock_available"));

        // The listener is attached after setChecked, so restoring the stored state does not write
        // the preference again.
        fingerPrintSwitch.setOnCheckedChangeListener(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_mobile_passcode);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            int upArrow = AppUtils.getUpArrowResId(this);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.putBoolean("finger_print_unlock_available", isChecked);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.change_passcode) {
            Intent intent =
                    new Intent(this, PasscodeActivity.class);
            // The flag is stored before PasscodeActivity starts, so it is already set when that
            // activity reads it.
            PreferenceStore.putBoolean("RESET_PASSCODE", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_passcode);
        setupFingerprintSwitch();
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message appears only once per change because the flag is cleared as soon as it has
        // been shown.
        if (PreferenceStore.getBoolean("CHANGED_MOBILE_PASS_CODE")) {
            AppUtils.showMessage(this, getString(R.string.pass_code_change));
            PreferenceStore.putBoolean("CHANGED_MOBILE_PASS_CODE", false);
        }
    }
}
