package app.main

import androidx.navigation.NavController

class RefreshAction(
    val navigator: NavController,
) : () -> Unit {
    /**
     * Each call pops the back stack once.
     */
    override fun invoke() {
        navigator.popBackStack()
    }
}
