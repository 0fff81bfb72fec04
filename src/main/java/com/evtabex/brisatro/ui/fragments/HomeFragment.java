/*
 * Fills the first tab from stored values: the heading greets FIRST_NAME, and the body shows the
 * serial number label with SERIAL_NUMBER. Both values are read once, when the view is created.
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

/** The first tab: greets the patient and names the patch being worn. */
public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_tab, container, false);
        // A missing name gives the greeting with an empty name rather than the text "null".
        String name = PreferenceStore.getString("FIRST_NAME");
        ((TextView) view.findViewById(R.id.tab_heading)).setText(getString(R.string.legacy_home_greeting, name == null ? "" : name));
        // With no stored serial the body stays empty. A number stored under the key shows as its
        // text, since getString converts it.
        String serial = PreferenceStore.getString("SERIAL_NUMBER");
        ((TextView) view.findViewById(R.id.tab_body)).setText(serial == null ? "" : getString(R.string.serial_number) + ": " + serial);
        return view;
    }
}
