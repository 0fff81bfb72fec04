/*
 * Creates a BiometricsAuthenticator around the AndroidX BiometricManager obtained from the Context
 * resolved in the Koin scope.
 */
package app.di

import android.content.Context
import androidx.biometric.BiometricManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BiometricAuthDefinition : Function2<Scope, ParametersHolder, BiometricsAuthenticator> {
    override fun invoke(scope: Scope, binding: ParametersHolder): BiometricsAuthenticator {
        return BiometricsAuthenticator(
            BiometricManager.from(scope.get<Context>()),
        )
    }

}
