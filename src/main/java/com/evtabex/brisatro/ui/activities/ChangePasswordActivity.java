/*
 * Lets the user change their password. Three masked fields feed validateForm, and a valid form
 * goes through PasswordChangePresenter as a PasswordChange holding the patient id and a Profile
 * with the old and new passwords. Save runs from the button, which is enabled only while the old
 * and new fields hold text, or from the Done key on the confirm field. Results return through the
 * ResetPasswordView callbacks. On success the new password is stored encrypted and
 * "PROFILE_ITEM_UPDATED" is set before going back, while codes 130 and 131 schedule a delayed
 * re-login after which onLoginSuccess resends the change kept in changeWrapper.
 */
package com.evtabex.brisatro.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.f.AppConfig;
import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.http.retrofit.LoginApi;
import com.evtabex.brisatro.j.PasswordChangePresenter;
import com.evtabex.brisatro.k.c.ResetPasswordView;
import com.evtabex.brisatro.l.AnalyticsLogger;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.models.ChangePasswordWrapper;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.PasswordChange;
import com.evtabex.brisatro.models.Profile;
import com.evtabex.brisatro.models.ResetPasswordData;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroEditTextView;
import com.evtabex.brisatro.views.BrisaTroTextView;

/**
 * Activity to change/reset password
 */

public final class ChangePasswordActivity extends BaseActivity implements ResetPasswordView,
        LoginApi.LoginListener, TextView.OnEditorActionListener {

    private BrisaTroEditTextView oldPasswordField;
    private BrisaTroEditTextView newPasswordField;
    private BrisaTroEditTextView confirmPasswordField;
    private BrisaTroButton saveButton;
    private ProgressBar progressBar;

    /**
     * Set by validateForm and read later by onSaveClick; newPassword is also read by
     * handleResetResponse when the change succeeds.
     */
    private String oldPassword;
    private String newPassword;

    /**
     * Holds the last payload built by onSaveClick so it can be resent after a re-login; it is null
     * until the first valid save.
     */
    private ChangePasswordWrapper changeWrapper;
    private PasswordChangePresenter presenter;

    /**
     * Validates the form
     *
     * @return boolean
     */
    private boolean validateForm() {

        // All three checks run even after one fails, so every error view is shown or hidden in one
        // pass; result can only turn false.
        boolean result = true;

        // Values are trimmed, so leading or trailing spaces are dropped before checking and
        // sending.
        oldPassword = oldPasswordField.getText().toString().trim();
        newPassword = newPasswordField.getText().toString().trim();
        String confirmPassword = confirmPasswordField.getText().toString().trim();

        // The stored password is kept encrypted; when it decrypts to null or empty, the
        // old-password check below is skipped.
        String cachedOldPassword = AppUtils.decrypt(
                PreferenceStore.readString("PASSWORD"));

        // old password should match with the one saved in preferences, if any
        if (!TextUtils.isEmpty(cachedOldPassword) &&
                !TextUtils.equals(cachedOldPassword, oldPassword)) {
            showError(R.id.error1, getString(R.string.invalid_curr_paswd));
            result = false;
        } else {
            hideError(R.id.error1);
        }

        // new password must be different to the current one, shouldn't be email and
        // shouldn't be too short
        if (oldPassword.equals(newPassword)) {
            showError(R.id.error2, getString(R.string.same_passwd));
            result = false;
        } else if (TextUtils.equals(newPassword, PreferenceStore.readString("EMAIL"))) {
            showError(R.id.error2, getString(R.string.email_password));
            result = false;
        } else if (newPassword.length() < 8) {
            showError(R.id.error2, String.format(getString(R.string.password_min_length),
                    8));
            result = false;
        } else {
            hideError(R.id.error2);
        }

        // confirm password should match with the new password
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            showError(R.id.error3, getString(R.string.mismatch_password));
            result = false;
        } else {
            hideError(R.id.error3);
        }

        return result;
    }

    /**
     * Shows loading UI
     */
    private void showLoading() {

        progressBar.setVisibility(View.VISIBLE);
        // Disabling save stops a second submit from the button while a request runs; the Done key
        // on the confirm field still reaches onSaveClick.
        saveButton.setEnabled(false);
    }

    /**
     * Hides loading UI
     */
    private void hideLoading() {

        progressBar.setVisibility(View.GONE);
        saveButton.setEnabled(true);
    }

    /**
     * Finds the UI references.
     */
    private void bindViews() {

        oldPasswordField = findViewById(R.id.old_password);
        oldPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        // Only the old and new fields drive the watcher, so the confirm field never affects
        // whether save is enabled.
        oldPasswordField.addTextChangedListener(passwordWatcher);

        newPasswordField = findViewById(R.id.password);
        newPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordField.addTextChangedListener(passwordWatcher);

        confirmPasswordField = findViewById(R.id.confirm_password);
        confirmPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        // The confirm field gets the editor listener instead, so pressing Done there submits the
        // form.
        confirmPasswordField.setOnEditorActionListener(this);

        saveButton = findViewById(R.id.save_btn);
        // Stays disabled until passwordWatcher sees text in both the old and new fields.
        saveButton.setEnabled(false);
    }

    /**
     * Sets OnClickListener on the Save button.
     */
    private void setupSaveClick() {

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick(v);
            }
        });
    }

    /**
     * Sets up the toolbar.
     */
    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar_change_password);
        // The progress bar is found here, so setupToolbar must run before any showLoading or
        // hideLoading call.
        progressBar = findViewById(R.id.change_progress_bar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(AppUtils.getBackIcon(this));
        }
    }

    /**
     * Re-logins user after a delay
     */
    private void reLoginAfterDelay() {

        // Logs in again on the main thread after 5000 ms, without blocking the calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginApi api = new LoginApi(ChangePasswordActivity.this);
                api.reLogin();
            }
        }, 5000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        PreferenceStore.putBoolean("verified", true);

        // find the UI references
        bindViews();

        // setup save click
        setupSaveClick();

        // setup the toolbar
        setupToolbar();

        // initialize the presenter
        presenter = new PasswordChangePresenter(this);
    }

    @Override
    public void onResetResult(ResetPasswordData result) {

        handleResetResponse(result);
    }

    /**
     * Handles server response
     *
     * @param resetData object
     */
    private void handleResetResponse(ResetPasswordData resetData) {

        // Loading is hidden first so save is usable again on every outcome, including a null
        // response, which otherwise changes nothing on screen.
        hideLoading();

        if (null != resetData) {
            // relogin after a delay if the session is invalid
            if (resetData.getCode() == 130
                    || resetData.getCode() == 131) {
                // A response with one of these codes still goes through the status checks below,
                // so an error message can appear while the re-login is pending.
                reLoginAfterDelay();
            }

            if ("success".equals(resetData.getStatus())) {

                AnalyticsLogger.getInstance().logEvent(ChangePasswordActivity.class.getSimpleName(),
                        getString(R.string.event_dsc_password_update_success),
                        "", getString(R.string.event_password_update_success));
                // update password in the preferences
                PreferenceStore.putString("PASSWORD",  AppUtils.encrypt(newPassword));
                // Records which profile item was updated, using the password hint text as its
                // label.
                PreferenceStore.putString("PROFILE_ITEM_UPDATED", getString(R.string.hint_password));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread so the screen closes there even if this callback
                        // arrives on another thread.
                        onBackPressed();
                    }
                });

            } else if (TextUtils.equals(resetData.getStatus(), "error")) {
                // The server's message appears under the old-password field; any other non-success
                // status gets the generic invalid-password text.
                showError(R.id.error1, resetData.getMessage());
            } else {
                showError(R.id.error1, getString(R.string.invalid_passwd));
            }
        }
    }

    /**
     * Shows failure message and maintains UI consistency
     */
    private void showUpdateFailure() {
        // Save is re-enabled before the alert, so the user can retry after dismissing it.
        hideLoading();
        AppUtils.showAlert(this, getString(R.string.api_error_message));
        AnalyticsLogger.getInstance().logEvent(ChangePasswordActivity.class.getSimpleName(),
                getString(R.string.event_dsc_password_update_failure),
                "", getString(R.string.event_password_update_failure));
    }

    @Override
    public void onResetSubmit(ResetPasswordData result) {

    }

    @Override
    public void onResetComplete(ResetPasswordData result) {

    }

    @Override
    public void onResetFailure(ResetPasswordData result) {
        // handle failure
        showUpdateFailure();
        hideLoading();
    }

    @Override
    public void onLoginSuccess() {

        // Needs an earlier onSaveClick, because the profile comes from changeWrapper, which is
        // null until then; unlike onSaveClick, no loading indicator is shown for this resend.
        PasswordChange passwordChange = new PasswordChange();
        passwordChange.setPatientId(PreferenceStore.getString("PATIENT_ID"));
        passwordChange.setProfile(changeWrapper.getPasswordChange());
        presenter.submit(passwordChange);
    }

    @Override
    public void onLoginFailure() {

    }

    @Override
    public void onLoginSuccess(LoginResponse response) {

    }

    @Override
    public void onLoginFailure(LoginResponse response) {

    }

    @Override
    public void onRequestSubmit() {

    }

    @Override
    public void onRequestComplete() {
        // The only request callback here that hides the loading indicator.
        hideLoading();
    }

    @Override
    public void onRequestError(Throwable error) {

    }

    @Override
    public void onRequestError(String message) {
        // Request errors show under the old-password field; the loading state is left for
        // onRequestComplete or the reset callbacks to clear.
        showError(R.id.error1, message);
    }

    /**
     * Initialised with the instance, before onCreate, so bindViews can attach it to the fields.
     */
    TextWatcher passwordWatcher = new SignInActivity.SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            // Example: old "x" with new empty leaves save disabled; one character typed into new
            // enables it, whatever the confirm field holds.
            if (!TextUtils.isEmpty(oldPasswordField.getText()) &&
                    !TextUtils.isEmpty(newPasswordField.getText())) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        // Only Done on the confirm field submits, returning true to consume the action; anything
        // else returns false so default handling runs.
        if (textView.getId() == R.id.confirm_password) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSaveClick(textView);
                return true;
            }
        }
        return false;
    }

    /**
     * Handles save button click
     */
   private void onSaveClick(View v) {

       // hide keyboard
       AppUtils.hideKeyboard(v);

       // A failed validation leaves its error views visible and sends nothing.
       if (validateForm()) {
           // clear errors
           clearErrors();

           // create payload for the password change
           Profile profile = new Profile();
           String userName = AppConfig.getUsername();
           // The username is added only when AppConfig has a non-empty one; otherwise the profile
           // carries just the two passwords.
           if (!TextUtils.isEmpty(userName)) {
               profile.setUsername(userName);
           }
           profile.setOldPassword(oldPassword);
           profile.setNewPassword(newPassword);


           // Stored before the network check, so a later re-login can resend it even when this
           // attempt finds no connection.
           changeWrapper = new ChangePasswordWrapper();
           changeWrapper.setPasswordChange(profile);

           // check the network availability
           boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
           if (isNetworkAvailable) {

               PasswordChange passwordChange = new PasswordChange();
               passwordChange.setPatientId(PreferenceStore.getString("PATIENT_ID"));
               passwordChange.setProfile(profile);
               presenter.submit(passwordChange);
               // Shown after the submit call; the offline branch instead hides loading and shows
               // the no-internet notice.
               showLoading();

           } else {
               hideLoading();
               AppUtils.showNoInternet(this);
           }
       }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides an error view
     *
     * @param id of the error
     */
    private void hideError(int id) {

        // Looks the view up by id on each call; error1 holds old-password and server messages,
        // error2 new-password messages, error3 confirmation messages.
        BrisaTroTextView error = findViewById(id);
        error.setVisibility(View.GONE);
    }

    /**
     * Shows an error view
     *
     * @param id of the error
     * @param msg of the error to be displayed
     */
    private void showError(int id, String msg) {

        BrisaTroTextView error = findViewById(id);
        error.setText(msg);
        error.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all errors from the screen
     */
    private void clearErrors() {
        // Called only after a fully valid form, just before the request is built.
        hideError(R.id.error1);
        hideError(R.id.error2);
        hideError(R.id.error3);
    }
}
