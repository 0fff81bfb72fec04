/*
 * Opens a date picker for the patch start date and passes the picked day back to the host
 * activity. The starting day comes from the "patch_date" argument in milliseconds. onDateSet turns
 * the picked year, month and day into a Date for the host's StartDateListener.
 */
package com.evtabex.brisatro.ui.fragments.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtabex.brisatro.listeners.picker.StartDateListener;

import java.util.Calendar;

/**
 * Picks the patch start date: a date picker opened at the "patch_date" argument (milliseconds).
 * The date set goes to the host activity, a StartDateListener.
 */
public class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static StartDatePickerFragment newInstance(Bundle args) {
        StartDatePickerFragment fragment = new StartDatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Without "patch_date" the picker opens on today.
        calendar.setTimeInMillis(requireArguments().getLong("patch_date", calendar.getTimeInMillis()));
        // Calendar months and the picker's months both count from 0, so values pass through
        // unchanged.
        return new DatePickerDialog(requireContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the Date is local midnight of the picked day, not the
        // current time on that day.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        ((StartDateListener) requireActivity()).onStartDateSelected(calendar.getTime());
    }
}
