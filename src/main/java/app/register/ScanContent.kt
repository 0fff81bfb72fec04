/*
 * Composes the first register screen for a back-stack entry, wiring two navigation actions and
 * test-tag semantics. Then it reads the biometric settings from Koin and offers a biometric
 * prompt. The prompt's Boolean result is stored through FlagSetter.
 */
package app.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.showBiometricPrompt
import app.di.BiometricLoginManager
import org.koin.androidx.compose.get

class ScanContent(private val host: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val settings: BiometricLoginManager = get()
        RegisterZioFirstScreen(
            Modifier.semantics(mergeDescendants = false, properties = TestTagSemanticsAlt(it)),
            NavigateToRoute(host),
            NavigateToRegister(host),
        )

        // The prompt is offered only when biometrics are available and not already enabled.
        if (settings.isBiometricAvailable() && !settings.isBiometricEnabled()) {
            showBiometricPrompt(FlagSetter(settings))
        }
    }
}
