/*
 * The final registration screen, with one action that asks the host SignUpActivity to go on to
 * passcode setup.
 */
package com.evtabex.brisatro.ui.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.ui.activities.SignUpActivity;

/** The last registration screen: on to setting a passcode. */
public class RegisterCompleteFragment extends Fragment {

    public static RegisterCompleteFragment newInstance() {
        return new RegisterCompleteFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_tab, container, false);
        ((TextView) view.findViewById(R.id.tab_heading)).setText(R.string.legacy_register_complete);
        // The shared tab layout's action view is shown only by screens that set it visible, as
        // this one does.
        TextView next = view.findViewById(R.id.tab_action);
        next.setVisibility(View.VISIBLE);
        // The host must be SignUpActivity, or the cast throws when the action is tapped.
        next.setOnClickListener(v -> ((SignUpActivity) requireActivity()).navigateToPasscode());
        return view;
    }
}
