package flow

import androidx.navigation.NavController
import app.account2.NavRoutes
import com.brisatro.myzio.android.common.Route

// The profile/account graph that the home graph adds (app/navigation/AppNavHostMainGraph.kt), under
// the names that graph uses.

/** Registers the profile/account destinations: (onBackClick, onContinue, navController). */
typealias FlowGraphBuilder = app.account2.NavGraphBuilderLambda

/** The graph's route and its first destination, the profile settings screen. */
object FlowRoute : Route("profile_flow") {
    val screen: Route get() = this
    val startDestination: String = NavRoutes.PROFILE
}

/** Back from the profile settings screen: leaves the graph to the screen it was opened from. */
class FlowCompleteAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** After logging out or deleting the account: drops every destination and shows sign-in. */
class FlowCloseAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(navController.graph.id, true)
        navController.navigate("signin")
    }
}
