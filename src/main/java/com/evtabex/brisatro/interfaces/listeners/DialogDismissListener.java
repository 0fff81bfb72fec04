package com.evtabex.brisatro.interfaces.listeners;

/** Told when a dialog goes away: dismissed by the app, or cancelled by the user. */
public interface DialogDismissListener {

    void onDialogDismissed();

    void onDialogCancelled();
}
