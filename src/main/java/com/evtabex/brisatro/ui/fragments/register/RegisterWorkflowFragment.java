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
import com.evtabex.brisatro.ui.activities.ScreenType;
import com.evtabex.brisatro.ui.activities.SignUpActivity;

/**
 * The registration steps: what the patient needs at hand (the information screen's fields), then
 * on to the last screen. The account itself is made by the server-backed part.
 */
public class RegisterWorkflowFragment extends Fragment {

    public static RegisterWorkflowFragment newInstance() {
        return new RegisterWorkflowFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_tab, container, false);
        ((TextView) view.findViewById(R.id.tab_heading)).setText(R.string.register);
        ((TextView) view.findViewById(R.id.tab_body)).setText(R.string.legacy_register_steps);
        TextView next = view.findViewById(R.id.tab_action);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(v -> ((SignUpActivity) requireActivity()).navigateToScreen(ScreenType.REGISTER_COMPLETE_SCREEN, null));
        return view;
    }
}
