/*
 * A dialog that asks for a fingerprint, with its message replaced as the check goes on. The caller
 * sets a DialogDismissListener after creating it. The Cancel button reports a cancel, and because
 * an AlertDialog button also closes the dialog, onDismiss then reports the dismissal too.
 */
package com.evtabex.brisatro.ui.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.interfaces.listeners.DialogDismissListener;

/**
 * Asks for a fingerprint and shows how the check goes (showStatus: 0 recognised, 1 not
 * recognised, 2 signing out, 3 error). Cancel stops the fingerprint check; the listener is told
 * when the dialog goes away.
 */
public class FingerprintDialogFragment extends DialogFragment {

    /**
     * The listener is a plain field, not saved in the arguments, so a dialog rebuilt by the system
     * has none and both notifications are skipped.
     */
    private DialogDismissListener dismissListener;

    public static FingerprintDialogFragment newInstance(Bundle args) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.legacy_fingerprint_title)
                .setMessage(R.string.legacy_fingerprint_message)
                .setNegativeButton(R.string.alert_exit_cancel, (dialog, which) -> {
                    if (dismissListener != null) {
                        dismissListener.onDialogCancelled();
                    }
                })
                .create();
    }

    /**
     * Only the message text changes; if called before the dialog exists, getDialog is null and
     * nothing happens.
     */
    public void showStatus(String message, int status) {
        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(message);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismissed();
        }
    }
}
