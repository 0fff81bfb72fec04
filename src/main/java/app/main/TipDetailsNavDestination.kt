/*
 * Navigation entry for tip details: it reads the type argument, turns it into an AlertType by enum
 * name, and shows TipDetailsScreen tagged with the route for tests.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import api.AlertType

@Composable
fun TipDetailsNavDestination(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    val type = backStackEntry.arguments?.getString("type")
    // A missing argument throws at the !!, and a name that matches no AlertType makes valueOf
    // throw.
    val tipType = AlertType.valueOf(type!!)

    TipDetailsScreen(
        tipType = tipType,
        modifier = Modifier.semantics(mergeDescendants = false) {
            testTag = backStackEntry.destination.route!!
        },
        onAction = ActionTypeHandler(navController),
        onClose = RefreshAction(navController)
    )
}
