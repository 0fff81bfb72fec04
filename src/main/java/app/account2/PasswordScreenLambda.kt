package app.account2

import account.AccountStore
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry

/**
 * Destination content for the delete-account warning screen. It tags the modifier with the entry's
 * route semantics and wires both navigation callbacks to navController.
 */
internal class PasswordScreenLambda(
    private val navController: f5.k_2,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        state: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val modifier = Modifier.semantics(false, ScreenSemanticsLambda(state))
        // Resolves the store from the global Koin scope and remembers it across recompositions.
        composer.startReplaceableGroup(-909571169)
        // Throws IllegalStateException if Koin has not been started, so this screen may only
        // compose after startup.
        val koinApplication = g2.c_2.w0
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koinApplication.a.b
        composer.startReplaceableGroup(-3686552)
        // Both keys are always null, so after the first composition the remembered store is reused
        // and the lookup is never repeated.
        val invalid = composer.changed(null) or composer.changed(null)
        var store = composer.rememberedValue()
        if (invalid || store === Composer.Empty) {
            store = scope.a(null, AccountStore::class, null)
            composer.updateRememberedValue(store)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        DeleteAccountWarningScreen(
            modifier,
            store as AccountStore,
            NavigateToDefaultLambda(navController),
            NavigateToDefaultLambda2(navController),
            composer,
            64,
            0
        )
    }
}
