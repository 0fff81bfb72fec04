package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class PreferencesScreenContent(
    private val navigator: NavController
) {
    /**
     * The screen is built on every call, closing back to the previous destination.
     */
    @Composable
    fun Content(p1: NavBackStackEntry) {
        ServiceScreen(
            Modifier.semantics(false, SemanticsLambda(p1)),
            PopBackStackAction(navigator),
        )
    }
}
