package com.evtabex.brisatro.h;

/** The same store as com.evtabex.brisatro.preferences.PreferenceStore, under the name its callers import. */
public final class PreferenceStore extends com.evtabex.brisatro.preferences.PreferenceStore {
}
