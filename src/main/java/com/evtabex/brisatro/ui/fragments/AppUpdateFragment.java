/*
 * Shows an update prompt for the version in its arguments, which newInstance builds from "forced"
 * and "version". The message text differs for forced and optional updates. Update opens the store
 * page for this package and tells AppUpdateActivity to accept. Skip is shown only when the update
 * is not forced; it stores the version under new_app_version and then tells the activity to skip.
 */
package com.evtabex.brisatro.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.ui.activities.AppUpdateActivity;

/**
 * Asks for an update to the given version. Update opens the app's store page and accepts; a
 * notified (not forced) update can be skipped, and is then not asked again for this version
 * (new_app_version).
 */
public class AppUpdateFragment extends Fragment {

    public static AppUpdateFragment newInstance(boolean forced, String version) {
        Bundle args = new Bundle();
        args.putBoolean("forced", forced);
        args.putString("version", version);
        AppUpdateFragment fragment = new AppUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_update, container, false);
        // requireArguments throws if the fragment was created without an arguments bundle, so it
        // must be made through newInstance.
        final boolean forced = requireArguments().getBoolean("forced");
        final String version = requireArguments().getString("version");
        ((TextView) view.findViewById(R.id.update_message)).setText(
                getString(forced ? R.string.legacy_update_required : R.string.legacy_update_available, version));
        view.findViewById(R.id.update_accept).setOnClickListener(v -> {
            String store = "market://details?id=" + requireContext().getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
            ((AppUpdateActivity) requireActivity()).acceptUpdate();
        });
        View skip = view.findViewById(R.id.update_skip);
        // A forced update has no skip button, so in this view accepting is its only action.
        skip.setVisibility(forced ? View.GONE : View.VISIBLE);
        skip.setOnClickListener(v -> {
            PreferenceStore.putString("new_app_version", version);
            ((AppUpdateActivity) requireActivity()).skipUpdate();
        });
        return view;
    }
}
