/*
 * Wraps one fingerprint scan. startAuth starts FingerprintManager.authenticate with a fresh
 * CancellationSignal and this object as its callback, and stopListening cancels that scan. Sensor
 * outcomes reach the FingerprintCallback as strings: recognised and not-recognised messages from
 * resources, or the system's own error text.
 */
package com.evtabex.brisatro.ui.fragments;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.interfaces.listeners.FingerprintCallback;

/** Listens for a fingerprint on the sensor and tells the callback how the check went. */
@SuppressWarnings("deprecation")
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private final Activity activity;
    private final FingerprintManager fingerprintManager;
    private final FingerprintCallback callback;
    private CancellationSignal cancellationSignal;

    public FingerprintHandler(Activity activity, FingerprintManager fingerprintManager, FingerprintCallback callback) {
        this.activity = activity;
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
    }

    public void startAuth(FingerprintManager.CryptoObject cryptoObject) {
        // The signal is kept in a field so stopListening can cancel the scan started here; the
        // flags are 0 and no handler is given.
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void stopListening() {
        // A second call, or a call before startAuth, does nothing because the field is null.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticationSucceeded(activity.getString(R.string.legacy_fingerprint_recognised));
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticationFailed(activity.getString(R.string.legacy_fingerprint_not_recognised));
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence message) {
        // The error code is dropped and only the message text reaches the callback; a null message
        // becomes "null".
        callback.onAuthenticationError(String.valueOf(message));
    }
}
