package app.main

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop up to the start destination of the current graph.
 *
 * @param navController The NavController used to determine the navigation graph
 */
class NavigateWithPopUp(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {

    /**
     * Configures the options to pop up to the graph's start destination and sets
     * the builder's two remaining flags.
     *
     * @param options The navigation options builder
     */
    override fun invoke(options: NavOptionsBuilder) {
        // The pop target is the start destination of the controller's graph.
        val startDestinationId = navController.graph.findStartDestination().id
        val popUpToBuilder = PopUpToInclusive
        options.popUpTo(startDestinationId, popUpToBuilder)
        options.launchSingleTop = true
        options.restoreState = true
    }
}
