package app.di

class BiometricLoginManager(
    private val biometrics: BiometricHolder,
    private val settings: AppSettings,
    private val analytics: AppAnalytics
) : BiometricLoginContract {
    override fun isBiometricEnabled(): Boolean =
        settings.getBoolean(AppSettings.BiometricAuthentication)

    /**
     * Any canAuthenticate result other than 0 counts as unavailable.
     */
    override fun isBiometricAvailable(): Boolean =
        biometrics.manager.canAuthenticate() == 0

    /**
     * The setting is saved before it is handed to analytics, so analytics reports the value already
     * stored, as a property sent with every later event.
     */
    override fun setBiometricEnabled(bool: Boolean) {
        settings.putBoolean(AppSettings.BiometricAuthentication, bool)
        analytics.setSuperProperties(mapOf("Biometric_Login_Enabled" to bool.toString()))
    }
}
