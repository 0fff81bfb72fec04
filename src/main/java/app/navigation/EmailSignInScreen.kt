/*
 * Composable entry for the email route. It looks up the AccountStore in Koin and reads the
 * required "email" argument from the back stack entry. It passes both to CheckEmailRoute, together
 * with a test-tag modifier and two navigation callbacks. Content must run after Koin has started,
 * or it throws IllegalStateException.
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
import app.account.CheckEmailRoute
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

internal class EmailSignInScreen(private val navController: NavHostController) {
    @OptIn(KoinInternalApi::class)
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // The store is resolved from Koin's root scope and kept across recompositions
        val koin: Koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koin.scopeRegistry.rootScope
        val accountStore: AccountStore = remember(null, null, { scope.get<AccountStore>(null, null) })
        val savedStateHandle: Bundle? = backStackEntry.arguments
        // A missing arguments bundle or a missing "email" key throws NullPointerException. The tag
        // semantics are not merged with those of descendants.
        CheckEmailRoute(accountStore, savedStateHandle?.getString("email")!!, Modifier.semantics(false, EmailScreenSemantics(backStackEntry)), NavigateToLoginFlowAction(navController), NavigateUpAction2(navController))
    }
}
