package com.evtabex.brisatro.preferences;

/** Older callers' name for the app's key-value store: the same file as PreferenceStore. */
public final class SharedPrefs extends PreferenceStore {
}
