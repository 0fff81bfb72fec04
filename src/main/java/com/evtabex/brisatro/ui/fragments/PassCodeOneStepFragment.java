/*
 * Runs an unlock screen that admits the user either by matching a typed PIN against the stored
 * "PASSCODE" preference or, on API 23 and up, by fingerprint authentication bound to an AES key in
 * the Android keystore. When the activity is created, fingerprint unlock is tried only if it was
 * recorded as available and still is: a fresh key is generated, a cipher is initialised with it,
 * authentication starts and a dialog is shown; otherwise the soft keyboard is raised after a
 * delay. Fingerprint failures and PIN attempts share one failure counter, and reaching
 * DateFormats.MAX_ATTEMPTS clears the session and opens HomeActivity. A success sets the
 * "verified" preference and restarts MainActivity in a new task.
 */
package com.evtabex.brisatro.ui.fragments;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.PinEntryView;
import com.evtabex.brisatro.interfaces.listeners.DialogDismissListener;
import com.evtabex.brisatro.interfaces.listeners.FingerprintCallback;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.ui.activities.HomeActivity;
import com.evtabex.brisatro.ui.activities.MainActivity;
import com.evtabex.brisatro.ui.activities.PasscodeActivity;
import com.evtabex.brisatro.utils.AnalyticsLogger;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.DateFormats;
import com.evtabex.brisatro.utils.EnvironmentUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.views.BrisaTroTextView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class PassCodeOneStepFragment extends BaseFragment {

    private static final String TAG = PassCodeOneStepFragment.class.getSimpleName();
    private PinEntryView pinEntryView;


    private BrisaTroTextView errorText;


    /**
     * Created in initViews and used by later steps to run delayed UI work; a no-argument Handler
     * binds to the creating thread's looper.
     */
    private Handler handler;

    /**
     * Shared by onWrongAttempt and checkPasscode, so two fingerprint failures followed by PIN
     * entries keep counting from 2; the attempt that makes it equal MAX_ATTEMPTS signs the user
     * out.
     */
    private int failedAttempts = 0;

    private FingerprintManager fingerprintManager;

    /**
     * Set only by showFingerprintDialog; the fingerprint callbacks and onPasscodeVerified
     * dereference it.
     */
    private com.evtabex.brisatro.ui.fragments.dialogs.FingerprintDialogFragment fingerprintDialog;

    /**
     * Assigned in generateKey and read again in initCipher, so generateKey has to run first.
     */
    private KeyStore keyStore;
    /**
     * Wrapped in the CryptoObject passed to startAuth; it is only usable after the fingerprint
     * authorises the key.
     */
    private Cipher cipher;
    private FingerprintHandler fingerprintHandler;





    /**
     * Checks each condition in turn and returns false at the first one that fails: manager
     * present, hardware detected, a fingerprint enrolled, keyguard manager present and a secure
     * lock screen.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isFingerprintAvailable(){
        KeyguardManager keyguardManager = (KeyguardManager)requireContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Assigning the field here is a side effect setupFingerprintHandler relies on, which is
        // why onActivityCreated calls this before setting up the handler.
        fingerprintManager = (FingerprintManager)requireContext().getSystemService(Context.FINGERPRINT_SERVICE);
        try{
            if(fingerprintManager == null){
                return false;
            }
            else if(!fingerprintManager.isHardwareDetected()){
                return false;
            }
            else if(!fingerprintManager.hasEnrolledFingerprints()){
                return false;
            }

            else if(keyguardManager == null){
                return false;
            }
            // Keystore keys that need user authentication cannot be used without a secure lock
            // screen, so fingerprint unlock is refused without one.
            if(!keyguardManager.isKeyguardSecure()) {
                return false;
            }
        }
        catch (SecurityException e){
            com.evtabex.brisatro.utils.Logger.logError(TAG, "Finger print manager", e);
        }

        return true;
    }


    /**
     * Returns true only when the AES/CBC/PKCS7 cipher is created and initialised with the keystore
     * key; any exception is logged and gives false, which sends the caller to the PIN keyboard.
     * Below API 23 it returns false at once.
     */
    private boolean initCipher(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try{
                cipher =  Cipher.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES + "/"
                                + KeyProperties.BLOCK_MODE_CBC + "/"
                                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                // An AndroidKeyStore instance must be loaded before entries can be read from it.
                keyStore.load(null);
                // The alias has to match the one used in generateKey, or no key is found.
                SecretKey key = (SecretKey) keyStore.getKey("my_zio_android_key", null);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                }
                return true;
            }
            catch (Exception e){
                Logger.logError(TAG, "Failed to get Cipher", e);
            }

        }

        return false;
    }

    /**
     * Routes fingerprint results into this fragment, and each callback does nothing once the
     * fragment has no activity. Success shows status 0 and starts the unlock, a failed match goes
     * through onWrongAttempt and is counted, and an error only shows status 3 without counting.
     */
    private void setupFingerprintHandler(){
        fingerprintHandler = new FingerprintHandler(getActivity(), fingerprintManager,
                new FingerprintCallback() {
                    @Override
                    public void onAuthenticationSucceeded(final String msg) {
                        if(getActivity() != null ) {
                            fingerprintDialog.showStatus(msg, 0);
                            onPasscodeVerified();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed(final String msg) {
                        if(getActivity() != null) {
                            onWrongAttempt(msg);
                        }

                    }

                    @Override
                    public void onAuthenticationError(String msg) {
                        if(getActivity() != null) {
                            fingerprintDialog.showStatus(msg, 3);
                        }

                    }
                }
        );
    }


    /**
     * Generates a new key under the same alias each time the fingerprint path runs, replacing any
     * earlier one. Keystore and provider failures are only logged, which leaves initCipher to fail
     * and fall back to the keyboard.
     */
    private void generateKey(){
        try{
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            keyStore.load(null);
            // Requiring user authentication ties use of this key to a successful fingerprint,
            // which is what makes the CryptoObject a proof of identity.
            keyGenerator.init(new KeyGenParameterSpec.Builder("my_zio_android_key",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();

        }
        catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e){
            com.evtabex.brisatro.utils.Logger.logError(TAG, "Key store generation", e);
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the text's space in the layout, so the PIN boxes do not
     * move when the error appears or disappears.
     */
    private void hideErrorText() {
        if (getActivity() != null) {
            errorText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the first EditText child of the PIN view only for its window token; the loop breaks
     * after it because one token is enough to hide the input method.
     */
    private void hideKeyboard() {
        if (pinEntryView != null) {
            for (int i = 0; i < pinEntryView.getChildCount(); i++) {
                if (pinEntryView.getChildAt(i) instanceof EditText) {
                    EditText editText = (EditText) pinEntryView.getChildAt(i);
                    InputMethodManager imm = (InputMethodManager)
                            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    break;
                }
            }
        }
    }

    /**
     * Marks the unlock as started, then after DIALOG_DISMISS_DELAY cancels the dialog and after a
     * second equal delay saves "verified" and opens MainActivity. The launch is nested inside the
     * dialog check, so it only happens when the dialog still exists at the first step.
     */
    private void onPasscodeVerified(){
        BaseFragment.onUnlockStarted(requireContext());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(fingerprintDialog.getDialog() != null){
                    fingerprintDialog.getDialog().cancel();
                    handler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        PreferenceStore.putBoolean("verified", true);
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        // NEW_TASK together with CLEAR_TASK removes the lock
                                        // screen and everything under it, so Back cannot return
                                        // here.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        getActivity().finish();
                                        // Pairs with onUnlockStarted above once MainActivity has
                                        // been launched.
                                        BaseFragment.onUnlockFinished();
                                    }
                                }
                            }
                            , DateFormats.DIALOG_DISMISS_DELAY);
                }
            }
        } , DateFormats.DIALOG_DISMISS_DELAY);

    }

    /**
     * Shows the error and empties the boxes, then hides the keyboard and raises it again after
     * RESET_DELAY through the PIN view's own message queue, so the user can retype.
     */
    private void showInvalidPasscode() {
        showError(getString(R.string.invalid_passcode));
        pinEntryView.clear();
        hideKeyboard();
        pinEntryView.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         showKeyboard();
                                     }
                                 },
                DateFormats.RESET_DELAY
        );
    }


    /**
     * Builds the dialog with "finger_print_is_recognized" false and shows it without letting Back
     * or an outside touch close it. Dismissing it brings up the keyboard after KEYBOARD_DELAY so
     * the PIN can be typed instead, and cancelling it stops the fingerprint listener and closes
     * the dialog on the UI thread.
     */
    private void showFingerprintDialog(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("finger_print_is_recognized", false);
        fingerprintDialog = com.evtabex.brisatro.ui.fragments.dialogs.FingerprintDialogFragment.newInstance(bundle);
        fingerprintDialog.setDialogDismissListener(new DialogDismissListener() {
            @Override
            public void onDialogDismissed() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                    }
                }, DateFormats.KEYBOARD_DELAY);
            }

            @Override
            public void onDialogCancelled() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fingerprintHandler.stopListening();
                            if (fingerprintDialog.getDialog() != null) {
                                fingerprintDialog.getDialog().cancel();
                            }
                        }
                    });

                }

            }
        });
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.show(getParentFragmentManager(), "fingerPrint");
    }

    /**
     * Focuses the first EditText before asking the input method to show, because showSoftInput
     * acts on a view that has focus.
     */
    private void showKeyboard() {
        if (pinEntryView != null) {
            for (int i = 0; i < pinEntryView.getChildCount(); i++) {
                if (pinEntryView.getChildAt(i) instanceof EditText) {
                    EditText editText = (EditText) pinEntryView.getChildAt(i);
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager)
                            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    break;
                }
            }
        }
    }


    /**
     * The session is cleared at once, but HomeActivity, flagged with isAutoLoggedOut, opens only
     * after RESET_DELAY. The activity check covers the fragment being detached during that wait.
     */
    private void signOut() {
        Logger.log("on step fragment signing out", "bye");
        com.evtabex.brisatro.utils.AppUtils.clearSession(requireContext());

        hideKeyboard();

        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("isAutoLoggedOut", true);
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        }
                    }
                }, DateFormats.RESET_DELAY
        );
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_passcode_one_step, container, false);
    }

    /**
     * initViews runs first because it creates the handler that onActivityCreated later uses.
     */
    @Override
    public void onViewCreated(View fragmentView, Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        initViews(fragmentView);


        boolean isFingerprintAvailable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isFingerprintAvailable = isFingerprintAvailable();

        }

        // Fingerprint availability is saved only on the first display; later launches read that
        // stored value, which this method does not update again.
        if (!PreferenceStore.getBoolean("IS_FIRST_TIME_MOBILE_PASS_CODE_SHOWN")) {
            PreferenceStore.putBoolean("IS_FIRST_TIME_MOBILE_PASS_CODE_SHOWN", true);
            PreferenceStore.putBoolean("finger_print_unlock_available", isFingerprintAvailable);

        }
    }

    /**
     * Both the stored flag and a live check must pass. The order matters: the live check sets
     * fingerprintManager for setupFingerprintHandler, generateKey sets keyStore for initCipher,
     * and the early return keeps the keyboard from opening under the dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean isFingerPrintAvailable = PreferenceStore.getBoolean("finger_print_unlock_available");
        // The SDK test comes first so that API 23 calls are never reached on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isFingerPrintAvailable && isFingerprintAvailable()) {
            setupFingerprintHandler();
            generateKey();
            if (initCipher()) {
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                fingerprintHandler.startAuth(cryptoObject);
                showFingerprintDialog();
                    AnalyticsLogger.getInstance().logEvent(PassCodeOneStepFragment.class.getSimpleName(),
                            getString(R.string.event_dsc_finger_login), "",
                            getString(R.string.event_finger_login));
                return;
            }
        }
        // Without fingerprint unlock, or when its cipher cannot be set up, the keyboard is shown.
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showKeyboard();
                                }
                            },
                DateFormats.KEYBOARD_DELAY);
    }


    /**
     * onPinEntered hides the error and the keyboard before checking the PIN, and logs an analytics
     * event whatever the outcome.
     */
    private void initViews(View fragmentView) {
        handler = new Handler();
        errorText = fragmentView.findViewById(R.id.register_pass_code_error_text);
        pinEntryView = fragmentView.findViewById(R.id.pin_entry_single);
        pinEntryView.setPinEntryListener(new PinEntryView.PinEntryListener() {
            @Override
            public void onPinEntered(String pin) {
                hideErrorText();
                AppUtils.hideSoftKeyboard(fragmentView);
                checkPasscode(pin);
                AnalyticsLogger.getInstance().logEvent(PassCodeOneStepFragment.class.getSimpleName(),
                        getString(R.string.event_dsc_pass_code_login), "",
                        getString(R.string.event_pass_code_login));
            }

            @Override
            public void onLengthChanged(int passcodeLength) {

            }
        });
    }

    /**
     * The parameter shadows the field, so this.errorText refers to the TextView.
     */
    private void showError(String errorText) {
        if (getActivity() != null) {
            this.errorText.setText(errorText);
            this.errorText.setVisibility(View.VISIBLE);
        }
    }




    /**
     * On the attempt that makes the shared counter equal MAX_ATTEMPTS it shows the auto-logout
     * status 2, then after AUTO_LOGOUT_DELAY dismisses the dialog, stops listening and signs out.
     * Any other failure shows the handler's message with status 1.
     */
    private void onWrongAttempt(String errorMessage){

        failedAttempts++;
        if(failedAttempts == DateFormats.MAX_ATTEMPTS){
            fingerprintDialog.showStatus(getString(R.string.auto_logout), 2);
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            fingerprintDialog.dismiss();
                            fingerprintHandler.stopListening();
                            signOut();
                        }
                    },
                    DateFormats.AUTO_LOGOUT_DELAY
            );
        }
        else {
            fingerprintDialog.showStatus(errorMessage, 1);
        }
    }

    /**
     * An empty PIN is ignored. With no stored passcode the user is sent to PasscodeActivity
     * without counting an attempt; otherwise each entry increments failedAttempts before it is
     * compared.
     */
    private void checkPasscode(String passcode) {
        String pass = PreferenceStore.getString("PASSCODE");
        if (!TextUtils.isEmpty(passcode)) {
            if (pass != null) {
                failedAttempts++;
                // The match is an exact string comparison; when shouldBypassPasscode returns true,
                // any PIN is accepted.
                if (getActivity() != null && ( pass.equals(passcode) || EnvironmentUtils.shouldBypassPasscode()) ) {

                    PreferenceStore.putBoolean("verified", true);
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // Only the attempt that makes the counter equal MAX_ATTEMPTS signs out;
                    // earlier misses show the error and clear the boxes.
                    if (failedAttempts == DateFormats.MAX_ATTEMPTS) {
                        signOut();
                    } else {
                        showInvalidPasscode();
                        pinEntryView.clear();
                    }
                }
            } else if (getActivity() != null) {
                // With no passcode stored the user goes to PasscodeActivity, and the cleared task
                // keeps this screen from staying behind it.
                Intent intent = new Intent(getActivity(), PasscodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }


}
