/*
 * Routes typed reads and writes to one of two preference stores chosen by each key's isSecure
 * flag, so every getter, setter and remove call for a key uses the same store. Keys are defined
 * once in the companion, and their name strings are the stored keys. Missing values read back as
 * null for strings, 0 for ints, false for booleans and the caller's default for longs.
 */
package app.di

class AppSettings(
    plainPreferences: com.russhwolf.settings.SharedPreferencesSettings,
    securePreferences: com.russhwolf.settings.SharedPreferencesSettings
) : SettingsStore {
    /**
     * The concrete stores passed to the constructor are held as the general Settings type, so only
     * that interface's methods are used here.
     */
    private val plainPreferences: com.russhwolf.settings.Settings = plainPreferences
    private val securePreferences: com.russhwolf.settings.Settings = securePreferences

    companion object {
        /**
         * Each name string is the persisted key. OnboardingCompleted is stored under
         * "ONBOARDING_COMPLETED", not under its property name, and changing any of these strings
         * leaves values already saved unreachable.
         */
        val NewUsername = Key("NewUsername", true)
        val NewPassword = Key("NewPassword", true)
        val AuthToken = Key("AuthToken", true)
        val SecretKey = Key("SecretKey", true)
        val Password = Key("Password", true)
        val NotificationsDeviceToken = Key("NotificationsDeviceToken", true)
        val NotificationsPromptTime = Key("NotificationsPromptTime", false)
        val OnboardingCompleted = Key("ONBOARDING_COMPLETED", false)
        val BiometricAuthentication = Key("BiometricAuthentication", false)
        val SymptomId = Key("SymptomId", false)
        val AppReviewTime = Key("AppReviewTime", false)
        val AppReviewCount = Key("AppReviewCount", false)
        val AppReviewVideoDuration = Key("AppReviewVideoDuration", false)
    }

    // Secure keys are kept in the secure store, all others in the plain one.
    data class Key(val name: String, val isSecure: Boolean)

    override fun getString(key: Key): String? =
        if (key.isSecure) {
            securePreferences.getStringOrNull(key.name)
        } else {
            plainPreferences.getStringOrNull(key.name)
        }

    override fun putString(key: Key, value: String) {
        if (key.isSecure) {
            securePreferences.putString(key.name, value)
        } else {
            plainPreferences.putString(key.name, value)
        }
    }

    /**
     * A missing key and a stored 0 both read as 0, so callers cannot tell them apart.
     */
    override fun getInt(key: Key): Int =
        if (key.isSecure) {
            securePreferences.getInt(key.name, 0)
        } else {
            plainPreferences.getInt(key.name, 0)
        }

    override fun putInt(key: Key, value: Int) {
        if (key.isSecure) {
            securePreferences.putInt(key.name, value)
        } else {
            plainPreferences.putInt(key.name, value)
        }
    }

    override fun getLong(key: Key, defaultValue: Long): Long =
        if (key.isSecure) {
            securePreferences.getLong(key.name, defaultValue)
        } else {
            plainPreferences.getLong(key.name, defaultValue)
        }

    override fun putLong(key: Key, value: Long) {
        if (key.isSecure) {
            securePreferences.putLong(key.name, value)
        } else {
            plainPreferences.putLong(key.name, value)
        }
    }

    /**
     * A missing key reads as false, the same as a stored false.
     */
    override fun getBoolean(key: Key): Boolean =
        if (key.isSecure) {
            securePreferences.getBoolean(key.name, false)
        } else {
            plainPreferences.getBoolean(key.name, false)
        }

    override fun putBoolean(key: Key, value: Boolean) {
        if (key.isSecure) {
            securePreferences.putBoolean(key.name, value)
        } else {
            plainPreferences.putBoolean(key.name, value)
        }
    }

    /**
     * Only the store picked by the key's current flag is cleared, so if a key's flag has changed,
     * its old value stays in the other store.
     */
    override fun remove(key: Key) {
        if (key.isSecure) {
            securePreferences.remove(key.name)
        } else {
            plainPreferences.remove(key.name)
        }
    }
}
