package app.main

/**
 * Navigation action bound to a NavController.
 *
 * @param navController The NavController used for navigation operations
 */
class NavigateUpAction(
    private val navController: f5.k_2
) : () -> Unit {

    override fun invoke() {
        // Same navController.o() call as PopBackStackAction, bound to up navigation.
        navController.o()
    }
}
