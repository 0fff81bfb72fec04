package app.main

import androidx.navigation.NavController
import app.symptoms2.SymptomNavigation

/**
 * Passes id unchanged to SymptomNavigation to open that symptom.
 */
private fun PositionChangeHandler(navigator: NavController) = { id: Long ->
    SymptomNavigation.navigateToSymptom(navigator, id)
}
