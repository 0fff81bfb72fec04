package app.account2

import account.AccountStore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.get

/**
 * Content for CHANGE_PASSWORD: the account screen, with a test tag taken from the entry's route.
 */
class ChangePasswordScreenContent(val navigation: NavController) {
    @Composable
    fun Content(screenState: NavBackStackEntry) {
        val semModifier = Modifier.semantics(false, SemanticsLambda(screenState))

        // Resolve the store from Koin, remembered across recompositions
        val accountStore: AccountStore = get()

        AccountScreen(
            semModifier,
            accountStore,
            PopBackStackAction(navigation),
            ToastMessageHandler(navigation)
        )
    }
}
