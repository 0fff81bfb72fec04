/*
 * Lets a user request a password reset by email. In onCreate, bindViews, setupClickListeners and
 * setupToolbar run in that order because the later two use fields the first one assigns, and the
 * ResetPasswordService is built with this activity, which implements ResetPasswordCallback. The
 * submit button stays disabled until emailWatcher sees text matching the platform email pattern. A
 * tap or the keyboard Done action calls submitReset, which validates, sends a PasswordChange
 * holding the email as username, and shows the spinner. Results arrive through onResetResult into
 * handleResetResponse, and error banners slide in via showError and back out via hideErrorBanner
 * after a fixed delay.
 */
package com.evtabex.brisatro.ui.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.network.ResetPasswordService;
import com.evtabex.brisatro.utils.EventLogger;
import com.evtabex.brisatro.utils.Timing;
import com.evtabex.brisatro.utils.UiUtils;
import com.evtabex.brisatro.preferences.SharedPrefs;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.PasswordChange;
import com.evtabex.brisatro.models.Profile;
import com.evtabex.brisatro.models.ResetPasswordData;
import com.evtabex.brisatro.ui.callbacks.ResetPasswordCallback;
import com.evtabex.brisatro.views.BrisaTroEditTextView;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class ResetPasswordActivity extends AppCompatActivity
        implements View.OnClickListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, ResetPasswordCallback {

    /**
     * Holds the trimmed address last set by validateEmail; submitReset reads it right after
     * validation to fill the request.
     */
    private String email;
    private BrisaTroEditTextView emailField;
    private Button submitButton;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private View errorLayout;
    private BrisaTroTextView errorText;
    private ResetPasswordService resetService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        bindViews();
        setupClickListeners();
        setupToolbar();
        resetService = new ResetPasswordService(this);
    }


    /**
     * Loading is cleared first so the field and button work again whatever the outcome. Code 107
     * shows the invalid-username banner, but the status is still logged and checked afterward. A
     * "success" status stores the RESET flag as true and closes the screen. A null response only
     * shows the generic API error message.
     */
    private void handleResetResponse(ResetPasswordData data) {
        hideLoading();
        if (data != null) {
            if (data.getCode() == 107) {
                showError(getString(R.string.invalid_username));
            }
            EventLogger.log("reset password", data.getStatus());
            if ("success".equals(data.getStatus())) {
                SharedPrefs.putBoolean("RESET", true);
                finish();
            }
        } else {
            UiUtils.showMessage(this, getString(R.string.api_error_message));
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            final Drawable upDrawable = UiUtils.getUpIndicator(this);
            actionBar.setHomeAsUpIndicator(upDrawable);
        }
    }

    private void setupClickListeners() {
        submitButton.setOnClickListener(this);
    }

    private void showNetworkError() {
        hideLoading();
        UiUtils.showMessage(this, getString(R.string.api_error_message));
    }

    /**
     * Tints the field background with color_error using SRC_IN, then clears the filter after
     * Timing.ERROR_DISPLAY_DURATION through a callback posted on the field itself.
     */
    private void flashEmailError() {
        emailField.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_error), PorterDuff.Mode.SRC_IN);
        emailField.postDelayed(new Runnable() {
            @Override
            public void run() {
                emailField.getBackground().clearColorFilter();
            }
        }, Timing.ERROR_DISPLAY_DURATION);
    }

    /**
     * Keeps the email icon and the submit button in step with the text. The icon turns active for
     * any non-empty text, but the button is enabled only when the trimmed text matches
     * EMAIL_ADDRESS, so a lone space gives an active icon and a disabled button.
     */
    private TextWatcher emailWatcher = new SignInActivity.SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(emailField.getText())) {
                emailField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email_inactive, 0, 0, 0);
            } else {
                emailField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email_active, 0, 0, 0);
            }


            if (TextUtils.isEmpty(emailField.getText()) || !android.util.Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString().trim()).matches()) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }

        }
    };

    /**
     * Both failure paths set an inline error on the field and flash it; only a malformed address
     * also slides in the banner. Emptiness is checked after trimming, so input made only of
     * whitespace fails the first check.
     */
    private boolean validateEmail() {
        boolean isValid = false;
        email = emailField.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.enter_valid_email_address));
            flashEmailError();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(getString(R.string.invalid_username));
            emailField.setError(getString(R.string.invalid_username));
            flashEmailError();
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void bindViews() {
        emailField = (BrisaTroEditTextView) findViewById(R.id.email_reset_pass);
        UiUtils.setUnderlineColor(emailField, getResources(), R.color.edit_text_underline_color);
        emailField.addTextChangedListener(emailWatcher);
        emailField.setOnEditorActionListener(this);
        emailField.setOnFocusChangeListener(this);
        submitButton = (Button) findViewById(R.id.submit);
        // The button starts disabled until the text is a valid address.
        submitButton.setEnabled(false);
        toolbar = (Toolbar) findViewById(R.id.toolbar_reset);
        progressBar = (ProgressBar) findViewById(R.id.reset_progress_bar);
        errorLayout = findViewById(R.id.reset_pwd_error_layout);
        errorText = (BrisaTroTextView)findViewById(R.id.reset_pwd_error_text);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        emailField.setEnabled(false);
        submitButton.setEnabled(false);
    }

    /**
     * Posts its view changes to the UI thread, so it can be called from any thread. showLoading
     * has no such guard and runs from the click path.
     */
    private void hideLoading() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                emailField.setEnabled(true);
                submitButton.setEnabled(true);
            }
        });
    }

    /**
     * Setting INVISIBLE rather than GONE keeps the banner's space in the layout after it slides
     * up.
     */
    private void hideErrorBanner() {
        final Animation upAnimation = AnimationUtils.loadAnimation(this,R.anim.slide_up_anim);
        errorLayout.startAnimation(upAnimation);
        upAnimation.setFillAfter(true);
        upAnimation.setFillEnabled(true);
        upAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                errorLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}


        });
    }

    /**
     * showLoading runs after the request is handed to the service, and it disables the field and
     * button until a result or error calls hideLoading.
     */
    private void submitReset() {
        if (validateEmail() && UiUtils.isNetworkAvailable(this)) {
                Profile profile = new Profile();
                profile.setUsername(email);
                PasswordChange change = new PasswordChange();
                change.setProfile(profile);
                resetService.resetPassword(change);
                showLoading();
        } else {
            UiUtils.showNoNetworkMessage(this);
        }
    }

    @Override
    public void onResetStarted(ResetPasswordData data) {

    }

    @Override
    public void onResetFinished(ResetPasswordData data) {

    }

    @Override
    public void onResetResult(ResetPasswordData data) {
        handleResetResponse(data);
    }

    /**
     * The banner text is set before the slide-down starts, and fill-after keeps the banner at its
     * final position. When the animation ends, hideErrorBanner is scheduled after
     * Timing.ERROR_DISPLAY_DURATION, so each call gives one show-then-hide cycle.
     */
    protected void showError(String message) {
        final Animation downAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_down_anim);
        errorText.setText(message);

        errorLayout.startAnimation(downAnimation);
        downAnimation.setFillAfter(true);
        downAnimation.setFillEnabled(true);
        downAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideErrorBanner();
                    }
                }, Timing.ERROR_DISPLAY_DURATION);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onRequestSubmit() {

    }

    /**
     * Errors that carry a message show that message in the banner. Throwable errors and
     * onResetFailure fall back to the generic API message through showNetworkError.
     */
    @Override
    public void onRequestError(String message) {
        showError(message);
        hideLoading();
    }

    @Override
    public void onRequestError(Throwable t) {
        showNetworkError();
    }

    @Override
    public void onResetFailure(ResetPasswordData data) {
        showNetworkError();
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            UiUtils.hideKeyboard(v);
            submitReset();
        }
    }

    /**
     * Only the Done action on the email field is handled. Empty or malformed input is flagged and
     * the event is consumed by returning true. Valid input enables the button and submits, then
     * falls through to return false, so the default Done handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent event) {
        if (view.getId() == R.id.email_reset_pass) {
            if (i == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(emailField.getText())) {

                    flashEmailError();
                    emailField.setError(getString(R.string.empty_email));
                    return true;
                } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString().trim()).matches()) {

                    flashEmailError();
                    emailField.setError(getString(R.string.invalid_email));
                    submitButton.setEnabled(false);
                    return true;
                } else {
                    submitButton.setEnabled(true);
                    submitReset();
                }
            }
        }
        return false;

    }

    /**
     * Runs both when the email field gains focus and when it loses focus, so the icon turns active
     * even when focus leaves an empty field; emailWatcher sets it again on the next text change.
     */
    @Override
    public void onFocusChange(View view, boolean isFocused) {

        if (view.getId() == R.id.email_reset_pass) {
            emailField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email_active, 0, 0, 0);
        }


    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginFailure(LoginResponse loginResponse) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
