package detail

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import messages.MessageRoute
import messages.messageDetailRoute

/** The detail destination of the home graph: a message, `messages/{id}`. */
object DetailRoute {
    val screen = MessageRoute
    val arguments = MessageRoute.arguments
}

/** Shows the message of the current back stack entry. */
@Composable
fun DetailRouteContent(navController: NavHostController) {
    navController.currentBackStackEntry?.let { messageDetailRoute(navController)(it) }
}
