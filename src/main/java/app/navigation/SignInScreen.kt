/*
 * Composable entry that builds the account-creation flow. It resolves the AccountStore from Koin's
 * root scope, reads optional "username" and "password" arguments and wires three navigation
 * callbacks into CreateAccountWithStore. Calling Content before Koin is started throws
 * IllegalStateException.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.AccountStore
import app.account.CreateAccountWithStore
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

internal class SignInScreen(private val navController: NavHostController) {
    @OptIn(KoinInternalApi::class)
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // The store is resolved from Koin's root scope and kept across recompositions
        val koin: Koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koin.scopeRegistry.rootScope
        val accountStore: AccountStore = remember(null, null, { scope.get<AccountStore>(null, null) })
        val savedStateHandle: Bundle? = backStackEntry.arguments
        // Both credentials are null when the entry has no arguments or the key is absent.
        // ShareTextAction navigates to the web route with the encoded text and url.
        CreateAccountWithStore(accountStore, Modifier.semantics(false, SignInScreenSemantics(backStackEntry)), savedStateHandle?.getString("username"), savedStateHandle?.getString("password"), NavigateToAboutYouAction(navController), PopBackStackAction2(navController), ShareTextAction(navController))
    }
}
