/*
 * Stores the given value as the biometric-enabled setting.
 */
package app.register

import app.di.BiometricLoginManager

class FlagSetter(private val settings: BiometricLoginManager) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        settings.setBiometricEnabled(value)
    }
}
