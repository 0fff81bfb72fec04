package app.account2

import account.AccountStore
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Destination content: it shows the monitor screen with the toast message read from the back stack
 * entry.
 */
class ToastMessageContent(
    private val navController: NavController
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(stackEntry: NavBackStackEntry, composer: Composer, flags: Int): Unit {
        val toastState = b3.b_2.j(stackEntry.a().b("toastMessage"), composer)
        // The effect is keyed on the message value, so it runs again only when that message
        // changes.
        h1.x0_2.e(toastState.value, ToastMessageEffect(stackEntry, null), composer)

        composer.startReplaceableGroup(-909571169)
        // This throws if Koin has not been started, because the store cannot be resolved without
        // it.
        val koin = g2.c_2.w0 ?: throw IllegalStateException("KoinApplication has not been started")
        val rootScope = koin.a.b
        composer.startReplaceableGroup(-3686552)
        // Both keys are null constants, so the store is resolved once and then stays remembered.
        val keysChanged = composer.changed(null) or composer.changed(null)
        var accountStore = composer.rememberedValue()
        if (keysChanged || accountStore === Composer.Empty) {
            accountStore = rootScope.a(null, AccountStore::class, null)
            composer.updateRememberedValue(accountStore)
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // content is null when no toast message was set.
        val content = toastState.value as String?
        val modifier = ah.m_2.N(Modifier, false, SemanticsContent(stackEntry))
        ViewMonitorScreen(
            modifier,
            accountStore as AccountStore,
            content,
            RefreshAction(navController),
            NavigateWithDefaultDate(navController),
            composer,
            0b0001000000, 0
        )
        return Unit
    }
}
