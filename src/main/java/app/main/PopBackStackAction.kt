package app.main

class PopBackStackAction(
    private val navController: f5.k_2
) : () -> Unit {
    /**
     * Invokes the navigation action on the NavController.
     */
    override fun invoke() {
        // Same navController.o() call as NavigateUpAction, used to leave the details screen.
        navController.o()
    }
}
