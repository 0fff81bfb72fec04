/*
 * Supplies navigation destination content that shows DeleteAccountWarningScreen, tagged in
 * semantics with the entry's route. The AccountStore comes from Koin. Actions for going to the
 * default destination and for popping the back stack are built from the held NavController.
 */
package app.account2

import account.AccountStore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.get

internal class DeleteAccountCompletedContent(
    private val navController: NavController,
) {
    @Composable
    fun Content(state: NavBackStackEntry) {
        val modifier = Modifier.semantics(false, SemanticsLambda(state))
        // Resolves the store from Koin and remembers it across recompositions.
        val store: AccountStore = get()
        DeleteAccountWarningScreen(
            modifier,
            store,
            NavigateToDefaultLambda(navController),
            PopBackStackAction(navController),
        )
    }
}
