package app.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ScanContent(private val host: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        RegisterZioFirstScreen(
            Modifier.semantics(mergeDescendants = false, properties = TestTagSemanticsAlt(it)),
            NavigateToRoute(host),
            NavigateToRegister(host),
        )
    }
}
