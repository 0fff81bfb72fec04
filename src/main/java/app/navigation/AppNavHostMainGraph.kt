/*
 * Adds the signed-in destinations to a nav graph: a detail screen, an info screen, and two nested
 * graphs, one for the flow and one for registering. HomeGraphBuilder receives it as a builder and
 * calls invoke with its NavGraphBuilder. Every destination added here shares the one navController
 * passed in at construction.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import detail.DetailRoute
import detail.DetailRouteContent
import app.register.RegisterNavGraphBuilder
import flow.FlowGraphBuilder
import register.RegisterLinks
import flow.FlowRoute
import info.InfoRoute
import info.InfoRouteContent

internal class AppNavHostMainGraph(
  private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
  override fun invoke(receiver: NavGraphBuilder) {
    receiver.composable(route = DetailRoute.screen.route, arguments = DetailRoute.arguments) {
      DetailRouteContent(navController)
    }
    receiver.composable(route = InfoRoute.screen.route, arguments = InfoRoute.arguments) {
      InfoRouteContent(navController)
    }
    // The flow's complete and close callbacks are built each time the graph is built. They are
    // handed to FlowGraphBuilder along with the same controller.
    val onComplete = FlowCompleteAction(navController)
    val onClose = FlowCloseAction(navController)
    receiver.navigation(
      startDestination = FlowRoute.startDestination,
      route = FlowRoute.screen.route,
      builder = FlowGraphBuilder(onComplete, onClose, navController),
    )
    // Registering a monitor, from the dashboard's register card; it finishes back on home.
    receiver.navigation(
      startDestination = RegisterLinks.startDestination,
      route = RegisterLinks.supportRoute,
      builder = RegisterNavGraphBuilder(navController),
    )
  }
}
