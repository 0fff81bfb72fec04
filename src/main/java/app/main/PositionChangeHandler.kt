package app.main

import androidx.navigation.NavController
import app.symptoms2.navigateToSymptom

/**
 * Passes id unchanged to SymptomNavigation to open that symptom.
 */
fun PositionChangeHandler(navigator: NavController) = { id: Long ->
    navigator.navigateToSymptom(id)
}
