package app.di

class BiometricLoginManager(
    private val biometrics: BiometricHolder,
    private val settings: AppSettings,
    private val analytics: AppAnalytics
) : BiometricLoginContract {
    override val isBiometricEnabled: Boolean
        get() = settings.getBoolean(AppSettings.BiometricAuthentication)

    /**
     * Any canAuthenticate result other than 0 counts as unavailable.
     */
    override val isBiometricAvailable: Boolean
        get() = biometrics.manager.canAuthenticate() == 0

    /**
     * The setting is saved before tracking, so analytics reports the value already stored.
     */
    override fun setBiometricEnabled(bool: Boolean) {
        settings.putBoolean(AppSettings.BiometricAuthentication, bool)
        analytics.track(mapOf("Biometric_Login_Enabled" to bool.toString()))
    }
}
