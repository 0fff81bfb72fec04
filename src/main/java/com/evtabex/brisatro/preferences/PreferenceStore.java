package com.evtabex.brisatro.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value store: one SharedPreferences file, opened once by BrisaTro.onCreate through
 * init. The keys passed to registerKeys are the signed-in user's own data; AppUtils.clearSession
 * removes them together.
 */
public class PreferenceStore {

    private static final String FILE_NAME = "brisatro_preferences";

    private static SharedPreferences preferences;

    private static final Set<String> userKeys = new HashSet<>();

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void registerKeys(String... keys) {
        userKeys.addAll(Arrays.asList(keys));
    }

    public static Set<String> getRegisteredKeys() {
        return Collections.unmodifiableSet(userKeys);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null when the key is absent. A number stored under the key (PATIENT_ID is written as a long)
     * is returned as its text.
     */
    public static String getString(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static String readString(String key) {
        return getString(key);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return preferences.getLong(key, -1L);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
