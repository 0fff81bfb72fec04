/*
 * Lets the user change the account email, starting from the value of AppConfig.getUsername. The
 * update button or the Done key runs validateAndSubmit, which checks the trimmed text and puts it
 * as the Profile username inside a PasswordChange with the patient id. It submits that through
 * BadgePresenter, and only a true return makes the caller disable the button and show progress.
 * Results arrive through EmailUpdateCallback. A success with profile data stores the profile and
 * sets "PROFILE_ITEM_UPDATED", any success closes the screen, and failures re-enable the button
 * and alert.
 */
package com.evtabex.brisatro.ui.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.f.AppConfig;
import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.j.BadgePresenter;
import com.evtabex.brisatro.k.c.EmailUpdateCallback;
import com.evtabex.brisatro.l.AnalyticsLogger;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.l.Logger;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.PasswordChange;
import com.evtabex.brisatro.models.Profile;
import com.evtabex.brisatro.models.ProfileData;
import com.evtabex.brisatro.models.ProfileWrapper;
import com.evtabex.brisatro.views.CustomTextInputLayout;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroEditTextView;
import com.evtabex.brisatro.views.BrisaTroTextView;

public class EditProfileEmailActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, EmailUpdateCallback, View.OnTouchListener {
    private static final String TAG2 = EditProfileEmailActivity.class.getSimpleName();
    /**
     * Attached in bindViews; it enables update whenever the field holds any text, valid or not.
     */
    TextWatcher emailWatcher = new SignInActivity.SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(emailField.getText()))
                updateButton.setEnabled(true);
            else updateButton.setEnabled(false);
        }
    };
    private CustomTextInputLayout emailLayout;
    private BrisaTroEditTextView emailField;
    private BrisaTroButton updateButton;
    private ProgressBar progressBar;
    private BadgePresenter presenter;
    private BrisaTroTextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_email);

        // bind views
        bindViews();

        // initialize the toolbar
        setupToolbar();

        // presenter for email update
        presenter = new BadgePresenter(this);
    }

    @Override
    public void onEmailUpdateResult(LoginResponse result) {
        handleUpdateResponse(result);
        // Hidden after handling, so the indicator clears on both the success and failure paths of
        // handleUpdateResponse.
        progressBar.setVisibility(View.GONE);
    }

    private void handleUpdateResponse(LoginResponse data) {
        // A null response and any status other than "success" take the same retry path.
        if (null != data && "success".equals(data.getStatus())) {
            Logger.d(TAG2, data.toString());
            ProfileData profileData = data.getData();
            // A success without profile data still closes the screen, but saves nothing, logs no
            // event and leaves "PROFILE_ITEM_UPDATED" unchanged.
            if (null != profileData) {
                AnalyticsLogger.getInstance().logEvent(EditProfileEmailActivity.class.getSimpleName(),
                        getString(R.string.event_dsc_email_update_success),
                        "", getString(R.string.event_email_update_success));
                saveProfile(profileData);
                // Mark the email as the updated profile item
                PreferenceStore.putString("PROFILE_ITEM_UPDATED", getString(R.string.hint_email));
            }
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise; the keyboard call and onBackPressed both need that thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.hideKeyboard(emailField);
                    onBackPressed();
                }
            });
        } else {
            // The button was disabled at submit, so re-enabling it lets the user retry.
            updateButton.setEnabled(true);
            AppUtils.showAlert(this, getString(R.string.api_error_message));
        }
    }

    @Override
    public void onEmailUpdateFailure(LoginResponse result) {
        progressBar.setVisibility(View.GONE);
        updateButton.setEnabled(true);
        AppUtils.showAlert(this, getString(R.string.api_error_message));
        AnalyticsLogger.getInstance().logEvent(EditProfileEmailActivity.class.getSimpleName(),
                getString(R.string.event_dsc_email_update_failure),
                "", getString(R.string.event_email_update_failure));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_btn:
                // validateAndSubmit returns true only after handing the request to the presenter,
                // so the button and progress change only when something was sent.
                if (validateAndSubmit()) {
                    updateButton.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void bindViews() {
        emailLayout = findViewById(R.id.emailLayout);
        emailField = findViewById(R.id.email);
        // The watcher is attached before the prefill below, so setting the text fires it.
        emailField.addTextChangedListener(emailWatcher);
        emailField.setOnEditorActionListener(this);
        emailField.setOnTouchListener(this);

        updateButton = findViewById(R.id.update_btn);
        // Disabled here, but the prefill below re-enables it through the watcher whenever a
        // non-empty username exists.
        updateButton.setEnabled(false);
        updateButton.setOnClickListener(this);

        String email = AppConfig.getUsername();
        if (!TextUtils.isEmpty(email)) {
            // With any stored non-empty username, this setText runs emailWatcher, which enables
            // the update button that was just disabled.
            emailField.setText(String.format("%s", email));
        }

        errorText = findViewById(R.id.update_email_error_text);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_profile_info);
        if (null != toolbar) {
            setSupportActionBar(toolbar);
            if (null != getSupportActionBar()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setHomeAsUpIndicator(AppUtils.getBackIcon(this));
            }
        }

        progressBar = findViewById(R.id.personal_info_progress_bar);
        // INVISIBLE keeps the bar's layout space, while later hides use GONE, which removes it.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.email) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // hide keyboard
                AppUtils.hideKeyboard(v);
                // Unlike the button path, a successful submit here also clears the error styling
                // before showing progress.
                if (validateAndSubmit()) {
                    resetErrorStyle();
                    updateButton.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Done is consumed even when validation fails, so the inline error stays and
                // default handling does not run.
                return true;
            }
        }
        return false;
    }

    private boolean validateAndSubmit() {
        // Trimmed before the checks, so text made only of spaces counts as empty and gets the
        // empty-email error.
        String email = emailField.getText().toString().trim();
        // check email, required & invalid email pattern
        if (TextUtils.isEmpty(email)) {
            showError(getString(R.string.empty_email));
            return false;
        } else if (!AppUtils.isValidEmail(email)) {
            showError(getString(R.string.invalid_email));
            return false;
        }

        Profile profile = new Profile();
        profile.setUsername(email);
        ProfileWrapper updateEmail = new ProfileWrapper();
        updateEmail.setProfileUpdate(profile);

        PasswordChange passwordChange = new PasswordChange();
        passwordChange.setProfile(profile);
        passwordChange.setPatientId(PreferenceStore.getString("PATIENT_ID"));

        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
        // When offline nothing is sent and false is returned, so callers leave the button enabled
        // and show no progress.
        if (isNetworkAvailable) {
            presenter.submit(passwordChange);
            return true;
        } else {
            AppUtils.showNoInternet(this);
        }
        return false;
    }

    @Override
    public void onRequestError(Throwable error) {

    }

    @Override
    public void onRequestError(String message) {
        // Uses the same inline error styling as validation failures and re-enables the button for
        // another try.
        showError(message);
        progressBar.setVisibility(View.GONE);
        updateButton.setEnabled(true);
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestSubmit() {

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginFailure(LoginResponse loginResponse) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.email) {
            int action = event.getAction();
            if (MotionEvent.ACTION_UP == action) {
                // A tap resets only the hint style; the error text and underline colour stay until
                // resetErrorStyle or the next showError.
                emailLayout.setHintTextAppearance(R.style.TextInputLayoutDefault);
            }
        }
        // Returning false lets the touch go on to the field's normal handling, such as focus and
        // cursor placement.
        return false;
    }

    private void resetErrorStyle() {
        errorText.setVisibility(View.INVISIBLE);
        emailLayout.setHintTextAppearance(R.style.TextInputLayoutDefault);
        int color = ContextCompat.getColor(this, R.color.edit_text_underline_color);
        // SRC_IN tints the whole field background with the given colour.
        emailField.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    protected void showError(String message) {
        // Sets the three error cues together (text below, hint style, underline colour);
        // resetErrorStyle undoes all three.
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        emailLayout.setHintTextAppearance(R.style.TextInputLayoutError);
        int color = ContextCompat.getColor(this, R.color.form_error_text_color);
        emailField.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private void saveProfile(ProfileData profile) {
        Logger.d(TAG2, "profile data: " + profile.toString());
        // Only the nested profile object is handed to AppConfig.
        AppConfig.setProfile(profile.getProfile());
    }
}
