/*
 * Navigates with navigateToSymptom on the given NavController, always passing 0L.
 */
package app.main

import androidx.navigation.NavController
import app.symptoms2.navigateToSymptom

class ResetPlaybackAction(private val playerController: NavController): () -> Unit {
    override fun invoke() {
        playerController.navigateToSymptom(0L)
    }
}
