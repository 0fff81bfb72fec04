/*
 * Navigates by replacing the {id} placeholder in SymptomRoute.route with id.
 */
package app.symptoms2

import androidx.navigation.NavController

fun NavController.navigateToSymptom(id: Long) {
    val route = SymptomRoute.route.replace("{id}", id.toString())
    navigate(route)
}
