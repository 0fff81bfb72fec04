package app.account2

import account.AccountStore
import app.register.StartDateRoute
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import java.time.LocalDate
import org.koin.androidx.compose.get

/**
 * Content for MONITOR_START_DATE: the start date of the current monitor, seeded from the
 * "defaultDate" argument (an epoch day).
 */
internal class MonitorStartDateScreenContent(
    private val navigator: NavController
) {
    @Composable
    fun Content(p1: NavBackStackEntry) {
        // Resolves the AccountStore from Koin, remembered in the composition
        val store: AccountStore = get()
        // A null bundle makes the date null. LocalDate.now() is evaluated on every call, even when
        // "defaultDate" is present.
        val bundle = p1.arguments
        StartDateRoute(
            Modifier.semantics(false, SemanticsLambda(p1)),
            store,
            bundle?.getLong("defaultDate", LocalDate.now().toEpochDay()),
            onMessage = ShowToastLambda(navigator),
            onBack = PopBackStackAction(navigator),
        )
    }
}
