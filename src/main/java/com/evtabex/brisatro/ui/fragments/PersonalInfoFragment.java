/*
 * Edits the patient's personal details and sends them to the server. onCreateView fills the form
 * from the stored profile. save checks the input and the network, builds the request and sends it.
 * The RequestCallback methods then handle the answer, guarding the steps that need a screen with
 * isAdded.
 */
package com.evtabex.brisatro.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.f.AppConfig;
import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.j.BadgePresenter;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.PasswordChange;
import com.evtabex.brisatro.models.Profile;

import java.util.Date;

/**
 * The personal info form of EditProfileInfoActivity: first and last name, date of birth (shown as
 * MM/dd/yyyy) and the two phone numbers, prefilled from the stored profile. Save sends them as a
 * profile update (PasswordChange{patientId, profile}) through BadgePresenter; the profile the
 * server answers with is kept (AppConfig.setProfile), PROFILE_ITEM_UPDATED names the item changed
 * and the screen closes. A refusal shows the server's message; with no network nothing is sent.
 * An answer that comes after the screen has gone shows nothing.
 */
public class PersonalInfoFragment extends Fragment implements RequestCallback {

    /**
     * These view fields are set in onCreateView and read by save and the request callbacks.
     */
    private EditText firstName;
    private EditText lastName;
    private EditText dob;
    private EditText phone;
    private EditText altPhone;
    private TextView errorText;
    private Button saveButton;
    private ProgressBar progressBar;

    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        firstName = view.findViewById(R.id.first_name);
        lastName = view.findViewById(R.id.last_name);
        dob = view.findViewById(R.id.dob);
        phone = view.findViewById(R.id.phone);
        altPhone = view.findViewById(R.id.alt_phone);
        errorText = view.findViewById(R.id.personal_info_error_text);
        progressBar = view.findViewById(R.id.personal_info_progress_bar);
        saveButton = view.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(v -> save());

        // With no stored profile the form starts empty.
        Profile profile = AppConfig.getProfile();
        if (profile != null) {
            firstName.setText(profile.getFirstName());
            lastName.setText(profile.getLastName());
            // The stored date of birth is parsed and shown again in the app's display form; if it
            // cannot be parsed, the field stays empty.
            Date birth = AppUtils.parseDate(profile.getDob());
            if (birth != null) {
                dob.setText(AppUtils.formatDate(birth.getTime()));
            }
            phone.setText(profile.getPhone());
            altPhone.setText(profile.getAltPhone());
        }
        return view;
    }

    /**
     * Checks run in this order: required fields, then network, then building the request. Either
     * failing check returns before anything is sent or any progress is shown.
     */
    private void save() {
        String first = firstName.getText().toString().trim();
        String last = lastName.getText().toString().trim();
        String birth = dob.getText().toString().trim();
        // Only the names and the date of birth are required; empty phone numbers are sent as empty
        // strings.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(last) || TextUtils.isEmpty(birth)) {
            showError(getString(R.string.legacy_personal_info_required));
            return;
        }
        if (!AppUtils.isNetworkAvailable(getContext())) {
            AppUtils.showNoInternet(getActivity());
            return;
        }
        Profile profile = new Profile();
        profile.setFirstName(first);
        profile.setLastName(last);
        // The date is typed in display form and converted to the server's form here.
        profile.setDob(AppUtils.toServerDate(birth));
        profile.setPhone(phone.getText().toString().trim());
        profile.setAltPhone(altPhone.getText().toString().trim());

        PasswordChange profileChange = new PasswordChange();
        profileChange.setPatientId(PreferenceStore.getString("PATIENT_ID"));
        profileChange.setProfile(profile);

        // The button stays disabled until onRequestComplete, so a second tap cannot send a second
        // update while one is pending.
        errorText.setVisibility(View.INVISIBLE);
        saveButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        new BadgePresenter(this).updateProfile(profileChange);
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The answer counts as a success only with status "success" and a data part; otherwise the
        // server's message is shown, or the general error when that message is empty.
        if (!"success".equals(response.getStatus()) || response.getData() == null) {
            if (isAdded()) showError(TextUtils.isEmpty(response.getMessage()) ? getString(R.string.api_error_message) : response.getMessage());
            return;
        }
        // The returned profile is stored before the isAdded check, so a save that finishes after
        // the screen has gone still updates the stored profile.
        AppConfig.setProfile(response.getData().getProfile());
        // Left while the save was pending: the profile is kept, with no screen to close.
        if (!isAdded()) return;
        // The key names the item changed, using the personal info label string, for whatever
        // screen reads it next.
        PreferenceStore.putString("PROFILE_ITEM_UPDATED", getString(R.string.legacy_personal_info));
        AppUtils.hideKeyboard(saveButton);
        requireActivity().finish();
    }

    @Override
    public void onLoginFailure(LoginResponse response) {
        if (isAdded()) showError(getString(R.string.api_error_message));
    }

    @Override
    public void onRequestError(Throwable error) {
        if (isAdded()) showError(getString(R.string.api_error_message));
    }

    @Override
    public void onRequestSubmit() {
    }

    /**
     * Progress is hidden and the button re-enabled whether the request succeeded or failed.
     */
    @Override
    public void onRequestComplete() {
        progressBar.setVisibility(View.GONE);
        saveButton.setEnabled(true);
    }

    /**
     * The error line stays visible until the next save hides it.
     */
    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}
