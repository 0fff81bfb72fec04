package info

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.symptoms2.BackStackEntryContent
import app.symptoms2.SymptomRoute

/** The info destination of the home graph: a symptom log entry, `symptom/{id}` (0 for a new one). */
object InfoRoute {
    val screen = SymptomRoute
    val arguments = SymptomRoute.arguments
}

/** Shows the symptom wizard for the current back stack entry. */
@Composable
fun InfoRouteContent(navController: NavHostController) {
    navController.currentBackStackEntry?.let { BackStackEntryContent(navController, it) }
}
