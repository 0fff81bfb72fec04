/*
 * Builds a callback that navigates to the symptom with the given id.
 */
package app.main

import androidx.navigation.NavController
import app.symptoms2.navigateToSymptom

fun PositionChangeHandler(navController: NavController) = { id: Long ->
    navController.navigateToSymptom(id)
}
