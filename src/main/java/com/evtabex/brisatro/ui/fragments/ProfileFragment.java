/*
 * Shows the stored name, email and patch serial number in the shared tab layout. Everything is
 * read from preferences once, when the view is built, so a change made while the tab exists shows
 * only after the view is built again.
 */
package com.evtabex.brisatro.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.preferences.PreferenceStore;

/** The profile tab: the patient's name, email and patch serial number as last stored. */
public class ProfileFragment extends Fragment {

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_tab, container, false);
        ((TextView) view.findViewById(R.id.tab_heading)).setText(join(PreferenceStore.getString("FIRST_NAME"), PreferenceStore.getString("LAST_NAME")));
        ((TextView) view.findViewById(R.id.tab_body)).setText(join(PreferenceStore.getString("EMAIL"), PreferenceStore.getString("SERIAL_NUMBER")));
        return view;
    }

    /**
     * A null part becomes empty, and the second part brings its own leading space: ("Ann", "Lee")
     * gives "Ann Lee", ("Ann", null) gives "Ann", (null, "Lee") gives " Lee".
     */
    private static String join(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : " " + second);
    }
}
