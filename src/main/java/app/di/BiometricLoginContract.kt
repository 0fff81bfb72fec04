package app.di

/**
 * Biometric login: whether the device can authenticate, and the user's choice to use it.
 */
interface BiometricLoginContract {
    fun isBiometricEnabled(): Boolean

    fun isBiometricAvailable(): Boolean

    fun setBiometricEnabled(bool: Boolean)
}

/** Other names callers use for the biometric login contract and its implementation. */
typealias Biometrics = BiometricLoginContract
typealias DefaultBiometrics = BiometricLoginManager
typealias BiometricsManager = BiometricLoginManager
typealias BiometricsAuthenticator = BiometricHolder
