/*
 * Checks the second typing of a new passcode against the first and, on a match, stores it and
 * leaves the passcode flow. The first passcode arrives in the fragment's arguments under
 * "passcode", put there by the entry step. The PIN view's listener does all the work: onPinEntered
 * compares and either stores or asks again, and onLengthChanged hides the mismatch message once
 * typing resumes.
 */
package com.evtabex.brisatro.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.PinEntryView;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.ui.activities.MainActivity;

/**
 * Second step of setting a passcode: the same passcode again. A match stores it (PASSCODE) and
 * marks it verified: a new passcode goes on to the main screen, a changed one (RESET_PASSCODE)
 * returns to the settings with CHANGED_MOBILE_PASS_CODE set. A mismatch says so and asks again.
 */
public class PasscodeConfirmFragment extends Fragment {

    public static PasscodeConfirmFragment newInstance(Bundle args) {
        PasscodeConfirmFragment fragment = new PasscodeConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passcode_entry, container, false);
        ((TextView) view.findViewById(R.id.passcode_title)).setText(R.string.legacy_passcode_confirm_title);
        final TextView errorText = view.findViewById(R.id.register_pass_code_error_text);
        final PinEntryView pinEntryView = view.findViewById(R.id.pin_entry_single);
        // Read once when the view is built; if the arguments hold no "passcode", this is null,
        // equals fails for every PIN and each attempt counts as a mismatch.
        final String passcode = requireArguments().getString("passcode");
        pinEntryView.setPinEntryListener(new PinEntryView.PinEntryListener() {
            @Override
            public void onPinEntered(String pin) {
                // On a mismatch nothing is stored; the field is emptied so the whole passcode is
                // typed again.
                if (!pin.equals(passcode)) {
                    errorText.setText(R.string.legacy_passcode_mismatch);
                    errorText.setVisibility(View.VISIBLE);
                    pinEntryView.clear();
                    return;
                }
                PreferenceStore.putString("PASSCODE", pin);
                // Both verification flags are set together with the passcode, before either exit
                // path runs.
                PreferenceStore.putBoolean("passcode_verified", true);
                PreferenceStore.putBoolean("verified", true);
                // RESET_PASSCODE is cleared here so a later first-time setup does not take the
                // change path.
                if (PreferenceStore.getBoolean("RESET_PASSCODE")) {
                    PreferenceStore.putBoolean("RESET_PASSCODE", false);
                    PreferenceStore.putBoolean("CHANGED_MOBILE_PASS_CODE", true);
                    requireActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // NEW_TASK with CLEAR_TASK leaves the main screen as the only activity, so
                    // back cannot return to the passcode steps.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                }
            }

            @Override
            public void onLengthChanged(int currentLength) {
                // The mismatch message stays up until the first digit of the next attempt is
                // typed.
                if (currentLength > 0) {
                    errorText.setVisibility(View.INVISIBLE);
                }
            }
        });
        return view;
    }
}
