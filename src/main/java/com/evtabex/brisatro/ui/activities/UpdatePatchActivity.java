/*
 * Runs a two-step patch update screen: the user first enters a 10-character serial number, and for
 * non-gateway devices is then asked for a start date. submit() decides which request to send by
 * checking which of the two containers is visible, and showStartDatePrompt switches that
 * visibility after a successful serial update. Serial numbers go to patchPresenter.updatePatch and
 * start dates go to profilePresenter.updateProfile. The activity implements the callback
 * interfaces itself and receives the results through the on... methods. showProgress and
 * hideProgress disable and re-enable the update button while a request is pending, and patchDate
 * carries the chosen date between the prompt, the picker and the text field.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.PinEntryView;
import com.evtabex.brisatro.listeners.api.EmailUpdateCallback;
import com.evtabex.brisatro.listeners.api.VerificationCallback;
import com.evtabex.brisatro.listeners.picker.StartDateListener;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.PasswordChange;
import com.evtabex.brisatro.models.Patch;
import com.evtabex.brisatro.models.PatchVerification;
import com.evtabex.brisatro.models.Profile;
import com.evtabex.brisatro.models.ProfileData;
import com.evtabex.brisatro.models.ProfileWrapper;
import com.evtabex.brisatro.prefs.PreferenceStore;
import com.evtabex.brisatro.presenters.BadgePresenter;
import com.evtabex.brisatro.presenters.PatchSubmitter;
import com.evtabex.brisatro.session.AppConfig;
import com.evtabex.brisatro.ui.fragments.dialogs.StartDatePickerFragment;
import com.evtabex.brisatro.utils.AnalyticsLogger;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroEditTextView;
import com.evtabex.brisatro.views.BrisaTroTextView;

import java.util.Date;

/**
 * Passed as this to both presenters in initViews, so its callback methods are where request
 * results arrive; several of them are deliberately left empty.
 */
public final class UpdatePatchActivity extends BaseActivity implements VerificationCallback, EmailUpdateCallback, TextView.OnEditorActionListener, StartDateListener {

    private static final String TAG = UpdatePatchActivity.class.getSimpleName();

    private PinEntryView pinEntryView;

    private BrisaTroTextView errorText;

    private View serialNumberContainer;

    private View startDateContainer;

    /**
     * Holds the start date currently shown; it stays null until showStartDatePrompt or the picker
     * sets it, and showDatePicker falls back to today's date while it is null.
     */
    private Date patchDate;

    private BrisaTroTextView titleText;

    private BrisaTroTextView headingText;

    private BrisaTroEditTextView startDateInput;

    private BrisaTroTextView messageText;

    private ProgressBar progressBar;

    private BrisaTroButton updateButton;

    private PatchSubmitter patchPresenter;

    private BadgePresenter profilePresenter;

    private View infoIcon;

    public UpdatePatchActivity() {
        new Bundle();
    }

    /**
     * Only one branch runs: the serial number step wins whenever its container is visible. Input
     * that fails its check, such as a 9-character serial or an empty date field, is ignored
     * without showing an error.
     */
    private void submit() {

        if (serialNumberContainer.getVisibility() == View.VISIBLE) {

            if (!TextUtils.isEmpty(pinEntryView.getText()) && pinEntryView.getText().length() == 10) {

                submitSerialNumber(String.valueOf(pinEntryView.getText()));
            }
        }

        else if (startDateContainer.getVisibility() == View.VISIBLE) {

            if (!TextUtils.isEmpty(startDateInput.getText())) {

                // The formatted text in the field is submitted, not patchDate, so submitStartDate
                // has to convert it back with AppUtils.toServerDate.
                submitStartDate(startDateInput.getText().toString());
            }
        }
    }

    private void setupListeners() {

        pinEntryView.setPinEntryListener(new PinEntryView.PinEntryListener() {

            @Override
            public void onPinEntered(String pin) {

            }

            @Override
            public void onLengthChanged(int length) {

                // Any edit resets the border to normal, which clears the highlight that
                // submitSerialNumber applies on submission.
                serialNumberContainer.setBackgroundResource(R.drawable.bg_rectangle_normal_border);

                // The button is enabled only at exactly 10 characters; for example, typing a 10th
                // character enables it and deleting one disables it again.
                if (length == 10) {

                    updateButton.setEnabled(true);
                }
                else {

                    updateButton.setEnabled(false);
                }
            }
        });

        // The date is never typed; tapping opens the picker, and the chosen date comes back
        // through onStartDateSelected.
        startDateInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showDatePicker();
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submit();
            }
        });
    }

    @Override
    public void onRequestComplete() {}

    @Override
    public void onRequestSubmit() {

    }

    /**
     * A non-null response is treated as a rejected serial number and shown inline, while a null
     * response means there was no usable reply and shows the generic API message instead. The
     * failure event is logged in both cases, and hideProgress then re-enables the button so the
     * user can retry.
     */
    private void handleUpdateFailure(LoginResponse response) {

        if (response != null) {

            showError(getString(R.string.invalid_serial_number));
        }
        else {

            AppUtils.showMessage(this, getString(R.string.api_error_message));
        }

        // Analytics
        AnalyticsLogger.getInstance().logEvent(UpdatePatchActivity.class.getSimpleName(),
                getString(R.string.event_dsc_patch_update_fail),
                "",
                getString(R.string.event_patch_update_fail)
        );

        hideProgress();
    }

    /**
     * Progress is hidden first so the button is re-enabled whatever branch follows. A status of
     * "success" saves the profile and records the update. An "error" status shows the inline
     * invalid-serial text, any other status shows the server's own message, and a null response
     * shows the generic message.
     */
    private void handleUpdateResponse(LoginResponse response) {
        hideProgress();
        if (response != null) {
            if ("success".equals(response.getStatus())) {
                saveProfile(response.getData());

                // Analytics
                AnalyticsLogger.getInstance().logEvent(UpdatePatchActivity.class.getSimpleName(),
                        getString(R.string.event_dsc_patch_update_success),
                        "",
                        getString(R.string.event_patch_update_success)
                );

                // These preference entries are written before the screen changes step or closes,
                // so they are set on both the gateway path and the non-gateway path.
                PreferenceStore.putString("PROFILE_ITEM_UPDATED", getString(R.string.my_zio_patch));
                PreferenceStore.putBoolean("UPDATE_PATCH_SUCCESS", true);

                // Non-gateway devices continue to the start-date step, prefilled with today's
                // date; gateway devices skip that step and leave the screen.
                if (!AppConfig.getDeviceType().isGateway()) {
                    showStartDatePrompt(new Date());
                } else {
                    onBackPressed();
                }
            } else if ("error".equals(response.getStatus())) {

                showError(getString(R.string.invalid_serial_number));
            }
            else {

                AppUtils.showMessage(this, response.getMessage());
            }
        }
        else {

            AppUtils.showMessage(this, getString(R.string.api_error_message));
        }
    }

    /**
     * Unlike handleUpdateResponse, a success here always leaves the screen and never offers the
     * start-date step. Any null or non-success response gets only the generic API message.
     */
    private void handleUpdateSuccess(LoginResponse response) {
        hideProgress();
        if (response != null && "success".equals(response.getStatus())) {
            Logger.log(TAG, response.toString());

            saveProfile(response.getData());

            PreferenceStore.putString("PROFILE_ITEM_UPDATED", getString(R.string.my_zio_patch));
            PreferenceStore.putBoolean("UPDATE_PATCH_SUCCESS", true);

            onBackPressed();

        } else {
            AppUtils.showMessage(this, getString(R.string.api_error_message));
        }
    }

    protected void showError(String message) {

        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    private void hideError() {

        errorText.setVisibility(View.GONE);
    }

    /**
     * Must run right after setContentView and before setupListeners, because every view field used
     * there is assigned here. The update button starts disabled until a full 10-character serial
     * is entered.
     */
    private void initViews() {

        infoIcon = findViewById(R.id.info_icon);

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdatePatchActivity.this, InfoActivity.class);
                intent.putExtra("info_title", getString(R.string.serial_number));
                intent.putExtra("info_message", getString(R.string.info_patch));
                startActivity(intent);
            }
        });

        serialNumberContainer = findViewById(R.id.patch_serial_number);

        startDateContainer = findViewById(R.id.patch_start_date);

        patchPresenter = new PatchSubmitter(this);

        profilePresenter = new BadgePresenter(this);

        titleText = (BrisaTroTextView) findViewById(R.id.patch_update_title);

        headingText = (BrisaTroTextView) findViewById(R.id.heading);

        messageText = (BrisaTroTextView) findViewById(R.id.message);

        pinEntryView = findViewById(R.id.patch_entry_view);

        // Needs pinEntryView assigned just above, since it walks that view's children.
        setupPinEditor();

        errorText = (BrisaTroTextView) findViewById(R.id.update_patch_error_text);

        startDateInput = (BrisaTroEditTextView) findViewById(R.id.start_date_input);
        updateButton = (BrisaTroButton) findViewById(R.id.btn_update);
        updateButton.setEnabled(false);
    }

    /**
     * Attaches the editor-action listener only to the first EditText child, because the break
     * stops the loop there. If there is no EditText child, nothing is attached and the keyboard
     * action does not submit.
     */
    private void setupPinEditor() {

        for (int i = 0; i < pinEntryView.getChildCount(); i++) {

            if (pinEntryView.getChildAt(i) instanceof EditText) {

                ((EditText) pinEntryView.getChildAt(i)).setOnEditorActionListener(this);
                break;
            }
        }
    }

    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_patch);

        if (toolbar != null) {

            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setHomeAsUpIndicator(AppUtils.getHomeIndicator(this));;
            }
        }
        // progressBar is bound here rather than in initViews, so showProgress and hideProgress
        // work only after setupToolbar has run.
        progressBar = (ProgressBar) findViewById(R.id.patch_progress_bar);
    }

    /**
     * The picker gets the current patchDate, or today if none is set, as epoch milliseconds under
     * "patch_date".
     */
    private void showDatePicker() {
        Bundle bundle = new Bundle();
        Date date = patchDate;
        if (date == null) {
            date = AppUtils.getCurrentDate();
        }
        bundle.putLong("patch_date", date.getTime());
        StartDatePickerFragment.newInstance(bundle).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onUpdateFailure(LoginResponse response) {

        handleUpdateFailure(response);
    }

    @Override
    public void onUpdateSuccess(LoginResponse response) {

        handleUpdateSuccess(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Sets the shared "verified" preference on every creation, as the other activities here
        // also do.
        PreferenceStore.putBoolean("verified", true);

        setContentView(R.layout.activity_update_patch);

        // The order matters: views are bound first, listeners attached to them next, and the
        // toolbar and progress bar last.
        initViews();
        setupListeners();
        setupToolbar();

        // The "UPDATE_PATCH_START_DATE" extra skips the serial step and opens straight on the
        // start-date step, prefilled with the patient's stored start date.
        if (getIntent().getBooleanExtra("UPDATE_PATCH_START_DATE", false)) {
            showStartDatePrompt(AppUtils.parseDate(AppConfig.getPatientStartDate()));
        }
    }

    /**
     * Fires on any editor action from the first EditText child, and submits only when the text is
     * exactly 10 characters long. Returning false lets the default handling of the action
     * continue.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        if (!TextUtils.isEmpty(textView.getText()) && textView.getText().length() == 10) {

            submitSerialNumber(String.valueOf(textView.getText()));
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The home arrow counts as a cancel: it goes back, logs the cancel event, and then
            // still falls through to the superclass handler.
            case android.R.id.home:

                onBackPressed();

                // Analytics
                AnalyticsLogger.getInstance().logEvent(UpdatePatchActivity.class.getSimpleName(),
                        getString(R.string.event_dsc_patch_update_cancel),
                        "",
                        getString(R.string.event_patch_update_cancel)
                );

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A string error is always shown as the inline invalid-serial message, while a Throwable below
     * gets the generic API message instead; both variants hide progress.
     */
    @Override
    public void onRequestError(String response) {

        showError(getString(R.string.invalid_serial_number));

        hideProgress();
    }

    @Override
    public void onRequestError(Throwable t) {

        AppUtils.showMessage(this, getString(R.string.api_error_message));

        hideProgress();
    }

    @Override
    public void onPatchVerified(PatchVerification patchVerification) {

    }

    @Override
    public void onPatchVerificationFailed(PatchVerification patchVerification) {

    }

    /**
     * Re-enables the button unconditionally, even if the entered text is no longer 10 characters
     * long.
     */
    public void hideProgress() {

        progressBar.setVisibility(View.INVISIBLE);
        updateButton.setEnabled(true);
    }

    public void showProgress() {

        progressBar.setVisibility(View.VISIBLE);
        updateButton.setEnabled(false);
    }

    /**
     * A null profile payload is skipped without saving or logging anything.
     */
    private void saveProfile(ProfileData profileData) {

        if (profileData != null) {

            Logger.log("update patch response: ", profileData.toString());

            AppConfig.saveProfile(profileData.getProfile());

        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginFailure(LoginResponse loginResponse) {

    }

    /**
     * Switches the screen to the start-date step: the serial container is hidden, so later calls
     * to submit() take the date branch. The button is enabled at once because the field is
     * prefilled from the given date, which must be non-null since its getTime() is read.
     */
    private void showStartDatePrompt(Date date) {

        infoIcon.setVisibility(View.INVISIBLE);
        serialNumberContainer.setVisibility(View.GONE);
        startDateContainer.setVisibility(View.VISIBLE);

        titleText.setText(R.string.register_patch_startdate_title);
        headingText.setText(R.string.register_patch_startdate_title);
        // The subtitle embeds the name string of the current device type.
        messageText.setText(getString(R.string.register_patch_startdate_subtitle, getString(AppConfig.getDeviceType().getStringResId())));
        updateButton.setEnabled(true);

        patchDate = date;
        startDateInput.setText(AppUtils.formatDate(date.getTime()));
    }

    /**
     * Keeps patchDate and the visible text in step, so the next time the picker opens it starts
     * from this date.
     */
    @Override
    public void onStartDateSelected(Date began) {

        patchDate = began;
        startDateInput.setText(AppUtils.formatDate(began.getTime()));
    }

    /**
     * Sends a PasswordChange that carries a Profile holding only the start date, along with the
     * stored "PATIENT_ID". Progress is shown before the network check, so the offline branch has
     * to hide it again because no request is made.
     */
    private void submitStartDate(String date) {

        showProgress();

        ProfileWrapper profileWrapper = new ProfileWrapper();

        Profile profile = new Profile();

        profile.setPatientStartDate(AppUtils.toServerDate(date));

        profileWrapper.setProfileUpdate(profile);

        PasswordChange passwordChange = new PasswordChange();

        passwordChange.setProfile(profile);

        passwordChange.setPatientId(PreferenceStore.getString("PATIENT_ID"));

        if (AppUtils.isNetworkAvailable(this)) {

            profilePresenter.updateProfile(passwordChange);
        }
        else {

            AppUtils.showNoNetworkMessage(this);
            hideProgress();
        }
    }

    /**
     * An empty serial number does nothing. Otherwise the container is highlighted, the keyboard
     * and any earlier error are hidden, and a Patch built from the stored patient id and the
     * serial number is sent. When there is no network, a message is shown and progress is hidden
     * at once.
     */
    private void submitSerialNumber(String serialNumber) {

        if (!TextUtils.isEmpty(serialNumber)) {

            serialNumberContainer.setBackgroundResource(R.drawable.bg_rectangle_highlight_border);

            AppUtils.hideKeyboard(pinEntryView.getRootView());

            hideError();

            showProgress();

            Patch patch = new Patch();

            showProgress();

            patch.setPatientId(PreferenceStore.getString("PATIENT_ID"));

            patch.setSerialNumber(serialNumber);

            if (AppUtils.isNetworkAvailable(this)) {

                patchPresenter.updatePatch(patch);
                updateButton.setEnabled(false);
            }
            else {

                AppUtils.showNoNetworkMessage(this);
                hideProgress();
            }
        }
    }

    @Override
    public void onUpdateResponse(LoginResponse response) {

        handleUpdateResponse(response);
    }

    /**
     * Only hides progress; no error message is shown for this callback.
     */
    @Override
    public void onUpdateError(LoginResponse response) {

        hideProgress();
    }
}
