package app.di;

/**
 * Typed settings by key. Only getLong takes a caller default; the other getters leave the
 * missing-key result to implementations.
 */
public interface SettingsStore {
    String getString(Settings.SettingsKey key);

    void putString(Settings.SettingsKey key, String value);

    boolean getBoolean(Settings.SettingsKey key);

    void putBoolean(Settings.SettingsKey key, boolean value);

    int getInt(Settings.SettingsKey key);

    void putInt(Settings.SettingsKey key, int value);

    long getLong(Settings.SettingsKey key, long defaultValue);

    void putLong(Settings.SettingsKey key, long value);

    void remove(Settings.SettingsKey key);
}
