/*
 * Keeps one boolean under one key in shared preferences. getValue reads it from storage on its
 * first call and caches it, and setValue writes it through.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class BooleanPreference {

    public final PreferenceStore preferences;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(PreferenceStore store, String key, boolean value) {
        this.preferences = store;
        common.Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.preferences.getSharedPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        // loaded stays unset here, so the first getValue after this still reads storage. That read
        // already returns this value because apply updates the in-memory preferences before it
        // returns.
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }

        return this.value;
    }
}
