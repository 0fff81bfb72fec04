/*
 * Shows the symptom-logging screen for one back-stack entry. It tags the screen with the entry's
 * route, and on error it goes back through navigation, passing any message to the previous screen.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
internal fun BackStackEntryContent(
    viewModel: NavHostController,
    entry: NavBackStackEntry
) {
    LogSymptomScreen(
        userId = entry.arguments?.getLong("id") ?: 0L,
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = BackStackTitleSemantics(entry)
        ),
        onError = ToastMessageHandler(viewModel)
    )
}
