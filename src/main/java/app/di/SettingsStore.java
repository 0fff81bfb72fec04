package app.di;

/**
 * A typed key-value store keyed by AppSettings.Key. It has get and put pairs for String, boolean,
 * int and long, plus remove. Only getLong takes a caller-supplied default.
 */
public interface SettingsStore {
    String getString(AppSettings.Key key);

    void putString(AppSettings.Key key, String value);

    boolean getBoolean(AppSettings.Key key);

    void putBoolean(AppSettings.Key key, boolean value);

    int getInt(AppSettings.Key key);

    void putInt(AppSettings.Key key, int value);

    long getLong(AppSettings.Key key, long defaultValue);

    void putLong(AppSettings.Key key, long value);

    void remove(AppSettings.Key key);
}
