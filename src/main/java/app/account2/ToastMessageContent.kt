package app.account2

import account.AccountStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.get

/**
 * Destination content for ACCOUNT_SETTINGS: it shows the monitor screen with the toast message read
 * from the back stack entry.
 */
class AccountSettingsScreenContent(
    private val navController: NavController
) {
    @Composable
    fun Content(stackEntry: NavBackStackEntry) {
        val toastState = stackEntry.savedStateHandle.getStateFlow<String?>("toastMessage", null).collectAsState()
        // The message is kept here and taken out of the entry, so it is shown once.
        val shown = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(toastState.value) {
            toastState.value?.let {
                shown.value = it
                stackEntry.savedStateHandle.remove<String>("toastMessage")
            }
        }

        // The store is resolved once and then stays remembered.
        val accountStore: AccountStore = get()

        // content is null when no toast message was set.
        val content = shown.value
        val modifier = Modifier.semantics(false, SemanticsLambda(stackEntry))
        ViewMonitorScreen(
            modifier,
            accountStore,
            content,
            PopBackStackAction(navController),
            NavigateWithDefaultDate(navController),
        )
    }
}
