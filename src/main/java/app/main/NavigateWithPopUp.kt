package app.main

/**
 * Navigation options that pop up to the start destination of the current graph.
 *
 * @param navController The NavController used to determine the navigation graph
 */
class NavigateWithPopUp(
    private val navController: f5.k_2
) : (f5.c0_2) -> Unit {

    /**
     * Configures the options to pop up to the graph's start destination and sets
     * the builder's two remaining flags.
     *
     * @param options The navigation options builder
     */
    override fun invoke(options: f5.c0_2) {
        // The pop target is the start destination of the controller's graph.
        val startDestinationId = f5.v_2.a_2.a(navController.h()).f0
        val popUpToBuilder = PopUpToInclusive
        options.d = startDestinationId
        options.f = false
        val popUpTo = f5.j0_2()
        popUpToBuilder.invoke(popUpTo)
        // Overwrites the false set above with the values PopUpToInclusive left on the builder.
        options.f = popUpTo.a
        options.g = popUpTo.b
        options.b = true
        options.c = true
    }
}
