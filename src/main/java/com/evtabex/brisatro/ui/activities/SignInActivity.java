/*
 * Collects an email and password, checks the email format and sends a Login through
 * LoginPresenter, which reports back through the LoginListener callbacks. On success,
 * handleLoginResponse treats codes 107 and 108, or missing data, as bad credentials. Otherwise it
 * saves the token and profile, and also the email and encrypted password when stored credentials
 * are not in use. The user then goes to PasscodeActivity, or, when the same user as the stored
 * "EMAIL" signs in again, to AppUpdateActivity. showLoading disables the form while a request runs
 * and resetLoadingState enables it again.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.config.AppConfig;
import com.evtabex.brisatro.interfaces.login.LoginListener;
import com.evtabex.brisatro.models.Login;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.Profile;
import com.evtabex.brisatro.models.ProfileData;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.presenters.LoginPresenter;
import com.evtabex.brisatro.text.PasswordTransformation;
import com.evtabex.brisatro.ui.activity.password.reset.ResetPasswordActivity;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.EnvironmentUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.views.CustomTextInputLayout;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroEditTextView;
import com.evtabex.brisatro.views.BrisaTroTextView;

public class SignInActivity
    extends
        AppCompatActivity
    implements
        LoginListener,
        View.OnClickListener,
        TextView.OnEditorActionListener
{
    private static final String TAG = SignInActivity.class.getSimpleName();

    private BrisaTroTextView formErrorView;
    private
    CustomTextInputLayout emailLayout;
    private
    CustomTextInputLayout
            passwordLayout;
    private BrisaTroEditTextView emailField;
    private BrisaTroEditTextView passwordField;
    private BrisaTroButton signInButton;
    private BrisaTroTextView resetPasswordView;

    private ProgressBar progressBar;

    private LoginPresenter loginPresenter;

    /**
     * Shared by both fields. The button is enabled only while both are non-empty. Email format is
     * checked later, in attemptSignIn.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(passwordField.getText()) && !TextUtils
                .isEmpty(emailField.getText())) {
                signInButton.setEnabled(true);
            } else {
                signInButton.setEnabled(false);
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        getResources();
        setupToolbar();
        bindViews();
        // Created after bindViews because its callbacks update the bound views.
        loginPresenter = new LoginPresenter (this);
    }

    private void handleLoginResponse(LoginResponse response) {
        if (response != null) {
            Logger.info(TAG, "Status code: " + response.getCode());
            // Codes 107 and 108, or a response without data, show the invalid-credentials message
            // and mark both fields in error.
            if (response.getCode() == 107 || response.getCode() == 108 || response.getData() == null) {
                resetLoadingState();
                showError(getString(R.string.invalid_username_password));
                setEmailErrorState(true);
                setPasswordErrorState(true);
            } else {
                Intent verifyPasscode = null;
                String currentUser = response.getData().getProfile().getUsername();
                // Reads the previous email before saveProfile below overwrites it. Reversing the
                // order would make every sign-in look like the same user.
                String previousUser = PreferenceStore.getString("EMAIL");

                if (!TextUtils.isEmpty(previousUser)) {
                    if (!EnvironmentUtils.useStoredCredentials() && currentUser.equals(previousUser)) {
                        Logger.info(TAG, "Go for main activity");
                        PreferenceStore.putBoolean("verified", true);
                        PreferenceStore.putBoolean("passcode_verified", true);
                    } else {
                        PreferenceStore.putBoolean("first_notification_received", false);
                        PreferenceStore.putBoolean("finger_print_unlock_available", false);
                        PreferenceStore.putBoolean("IS_FIRST_TIME_MOBILE_PASS_CODE_SHOWN", false);
                        MainActivity.lastSeenNotificationCount = 0;
                        verifyPasscode = new Intent(this, PasscodeActivity.class);
                    }
                } else {
                    // With no stored email, as on a first sign-in, the user goes to the passcode
                    // screen and the flags are left as they are.
                    verifyPasscode = new Intent(this, PasscodeActivity.class);
                }

                // The token and profile are saved before navigating, so the next screen can read
                // them.
                saveProfile(response.getData());
                PreferenceStore.putBoolean("is_user_logged_in", true);
                // The passcode path finishes this screen. The same-user path keeps it open and
                // waits for AppUpdateActivity's result in onActivityResult.
                if (verifyPasscode != null) {
                    startActivity(verifyPasscode);
                    finish();
                }
                else{
                    Intent appUpdate = new Intent(this,AppUpdateActivity.class);
                    startActivityForResult(appUpdate,1);
                }
            }
        } else {
            // A null response only shows the generic API error. The field error states are left
            // unchanged.
            Logger.error(TAG, "Login response null");
            resetLoadingState();
            AppUtils.showMessage(this, getString(R.string.api_error_message));
        }
    }

    /**
     * The failure response's contents are not inspected; it always shows the generic API error.
     */
    private void handleLoginFailure() {
        resetLoadingState();
        AppUtils.showMessage(this, getString(R.string.api_error_message));
    }

    private void hideErrorView() {
        formErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Re-enables the sign-in button whatever the fields contain. The text watcher checks them
     * again on the next edit.
     */
    private void resetLoadingState() {
        progressBar.setVisibility(View.GONE);
        emailField.setEnabled(true);
        passwordField.setEnabled(true);
        signInButton.setEnabled(true);
        resetPasswordView.setEnabled(true);

    }

    private void saveProfile(ProfileData data) {
        // Only outside stored-credential mode are the email (trimmed) and the password (untrimmed,
        // passed through AppUtils.encrypt) written. In stored mode the saved pair stays as it was.
        // The token and profile are saved in both modes.
        if (EnvironmentUtils.useStoredCredentials() == false) {
            String email = emailField.getText().toString().trim();
            String password = passwordField.getText().toString();
            PreferenceStore.putString("EMAIL", email);
            PreferenceStore.putString("PASSWORD", AppUtils.encrypt(password));
        }

        Profile profile = data.getProfile();
        PreferenceStore.putString("token", data.getToken());
        AppConfig.setProfile(profile);
    }

    /**
     * Turns the email field's hint to the error color when errorState is true, and back to the
     * normal hint color when false.
     */
    private void setEmailErrorState(boolean errorState) {
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat
            .getColor(this, errorState?R.color.form_error_text_color:R.color.font_hint_text_color));
        emailLayout.setDefaultHintTextColor(colorStateList);
        ColorStateList colorStateselected  = ColorStateList.valueOf(ContextCompat
            .getColor(this, !errorState?R.color.form_text_line_color:R.color.form_error_text_color));
    }

    /**
     * Does the same for the password field's hint color.
     */
    private void setPasswordErrorState(boolean errorState) {
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat
            .getColor(this, errorState?R.color.form_error_text_color:R.color.font_hint_text_color));
        passwordLayout.setDefaultHintTextColor(colorStateList);
        ColorStateList colorStateselected  = ColorStateList.valueOf(ContextCompat
            .getColor(this, !errorState?R.color.form_text_line_color:R.color.form_error_text_color));
    }

    private void bindViews() {
        formErrorView = (BrisaTroTextView) findViewById(R.id.form_error_text_view);

        emailLayout = (CustomTextInputLayout) findViewById(R.id.email_layout);
        emailField = (BrisaTroEditTextView) findViewById(R.id.form_field_email);
        emailField.setOnEditorActionListener(this);
        emailField.addTextChangedListener(textWatcher);

        passwordLayout = (CustomTextInputLayout) findViewById(R.id.password_layout);
        passwordField = (BrisaTroEditTextView) findViewById(R.id.form_field_password);
        passwordField.setOnEditorActionListener(this);
        // PasswordTransformation controls how the typed password is displayed.
        passwordField.setTransformationMethod(new PasswordTransformation());
        passwordField.addTextChangedListener(textWatcher);
        
        signInButton = (BrisaTroButton) findViewById(R.id.btn_sign_in);
        signInButton.setOnClickListener(this);
        // Starts disabled. The shared text watcher enables it once both fields have text.
        signInButton.setEnabled(false);
        resetPasswordView = (BrisaTroTextView) findViewById(R.id.reset_password);

        // In stored-credential mode both fields are filled from preferences, which also enables
        // the button through the watcher if both values are non-empty. The reset-password link
        // gets a click listener only outside this mode.
        if (EnvironmentUtils.useStoredCredentials()) {
            emailField.setText(PreferenceStore.getString("EMAIL"));
            passwordField.setText(AppUtils.decrypt(PreferenceStore.getString("PASSWORD")));
        } else {
            resetPasswordView.setOnClickListener(this);
        }
    }

    /**
     * Called after ResetPasswordActivity is launched, so this screen shows an empty form on
     * return. Clearing the text also disables the button through the watcher.
     */
    private void clearForm() {
        hideErrorView();
        setEmailErrorState(false);
        setPasswordErrorState(false);
        emailField.setText("");
        passwordField.setText("");
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.window_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setHomeAsUpIndicator(AppUtils.getHomeIndicator(this));
            }
        }
        // Looked up even when there is no toolbar, because showLoading and resetLoadingState need
        // it.
        progressBar = (ProgressBar) findViewById(R.id.toolbar_progress_bar);

    }

    @Override protected void onStart() {
        super.onStart();
    }

    private void showLoading() {

        progressBar.setVisibility(View.VISIBLE);
        emailField.setEnabled(false);
        passwordField.setEnabled(false);
        signInButton.setEnabled(false);
        resetPasswordView.setEnabled(false);
    }

    private void showError(String text) {
        formErrorView.setText(text);
        formErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears earlier errors, hides the keyboard and checks the untrimmed email text. An invalid
     * email marks only the email field and sends no request.
     */
    private void attemptSignIn() {
        hideErrorView();

        setEmailErrorState(false);
        setPasswordErrorState(false);
        String username = "";
        String password = "";
        AppUtils.hideKeyboard(getCurrentFocus());

        username = emailField.getText().toString();
        password = passwordField.getText().toString();
        boolean emailVld = AppUtils.isValidEmail(username);


        if (!emailVld) {
            showError(getString(R.string.enter_valid_email_address_enhanced));
            setEmailErrorState(true);
            setPasswordErrorState(false);
            return;
        }  else {
            showLoading();
            Login login = new Login();
            // In stored-credential mode the request uses the saved email and decrypted password,
            // not the field text.
            if (EnvironmentUtils.useStoredCredentials()) {
                login.setUsername(PreferenceStore.getString("EMAIL"));
                login.setPassword(AppUtils.decrypt(PreferenceStore.getString("PASSWORD")));
            } else {
                login.setUsername(username);
                login.setPassword(password);
            }
            // The device token is attached only when one is stored. The log records only whether
            // it is set, not its value.
            String fcmToken = PreferenceStore.getString("fcm_notification_token");
            Logger.debug(TAG, "FCM Token : " + (TextUtils.isEmpty(fcmToken) ? "none" : "set"));
            if (!TextUtils.isEmpty(fcmToken)) {
                login.setDeviceToken(fcmToken);
            }
            // Without a network the presenter is not called, and the form is re-enabled straight
            // away.
            if (AppUtils.isNetworkAvailable(this)) {
                loginPresenter.login(login);
            } else {
                AppUtils.showNoNetworkMessage(this);
                resetLoadingState();
            }
        }
    }

    @Override
    public void onRequestComplete() {
        // Posts to the UI thread because resetLoadingState changes views, so this callback works
        // whichever thread calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetLoadingState();
            }
        });
    }

    @Override
    public void onRequestError(final Throwable throwable) {
    }

    @Override
    public void onRequestSubmit() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from handleLoginResponse. RESULT_OK finishes this activity and those
        // below it with the same affinity. RESULT_CANCELED opens MainActivity as the root of a
        // fresh task. Other result codes are ignored.
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                finishAffinity();
            }
            else if(resultCode == RESULT_CANCELED){
                Intent homeIntent = new Intent(this, MainActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
            }
        }
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_sign_in){
            attemptSignIn();
        }
        else if(id ==R.id.reset_password){
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            startActivity(intent);
            clearForm();
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        handleLoginResponse(response);
    }

    @Override
    public void onLoginFailure(LoginResponse response) {
        handleLoginFailure();
    }

    @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done on the password field signs in only when the password is non-empty. Actions on the
        // email field do nothing here. Returning false leaves the editor's default handling in
        // place.
        if (textView.getId() == R.id.form_field_password) {
            if (!TextUtils.isEmpty(passwordField.getText())) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptSignIn();
                }
            }
        }
        return false;
    }

    @Override protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the form error is hidden and focus goes
        // back to the email field.
        formErrorView.setVisibility(View.INVISIBLE);
        emailField.setCursorVisible(true);
        emailField.requestFocus();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes two TextWatcher callbacks no-ops, so subclasses such as textWatcher above implement
     * only afterTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        }

    }


}
