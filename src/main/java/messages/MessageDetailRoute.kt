/*
 * Returns the composable content for the message detail destination: it reads the "id" argument
 * from the back stack entry, tags the screen with its route for tests, and pops the back stack on
 * back.
 */
package messages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

fun messageDetailRoute(
    navController: NavHostController,
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    val id: String = backStackEntry.arguments?.getString("id") ?: ""
    MessageScreen(
        messageId = id,
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = MessageSemanticsLambda(backStackEntry),
        ),
        onBack = NavigateBackAction(navController),
    )
}
