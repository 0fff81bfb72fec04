/*
 * Adapts a biometric prompt callback so that a successful authentication runs the given action; no
 * other callback is overridden here.
 */
package app.account

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    val onSuccess: Function0<Unit>,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess.invoke()
    }
}
