/*
 * Takes the first typing of a new passcode and hands it to the confirm step. When the PIN view
 * reports a full entry, the PIN goes into a bundle and the host activity, which must implement
 * FragmentSwitcher, swaps in screen 1 with it.
 */
package com.evtabex.brisatro.ui.fragments;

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
import com.evtabex.brisatro.interfaces.navigation.FragmentSwitcher;

/** First step of setting a passcode: the user types one; the confirm step (screen 1) follows. */
public class PasscodeEntryFragment extends Fragment {

    public static PasscodeEntryFragment newInstance() {
        return new PasscodeEntryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passcode_entry, container, false);
        ((TextView) view.findViewById(R.id.passcode_title)).setText(R.string.legacy_passcode_entry_title);
        final PinEntryView pinEntryView = view.findViewById(R.id.pin_entry_single);
        pinEntryView.setPinEntryListener(new PinEntryView.PinEntryListener() {
            @Override
            public void onPinEntered(String pin) {
                // The key "passcode" must match what the confirm step reads from its arguments.
                Bundle args = new Bundle();
                args.putString("passcode", pin);
                // Emptied before switching, so this screen starts blank if it is shown again.
                pinEntryView.clear();
                ((FragmentSwitcher) requireActivity()).showFragment(1, args);
            }

            // Nothing is shown here that needs updating while typing.
            @Override
            public void onLengthChanged(int currentLength) {
            }
        });
        return view;
    }
}
