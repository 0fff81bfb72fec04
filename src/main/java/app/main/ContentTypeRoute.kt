package app.main

import api.ActionType

class ContentTypeRoute(
    private val navController: f5.k_2
) : (f5.h_2, h1.i_2, Int) -> Unit {

    /**
     * Shows the details screen for the content type given in the navigation arguments.
     */
    override fun invoke(
        backStackEntry: f5.h_2,
        composer: h1.i_2,
        changed: Int
    ) {
        // Throws NullPointerException at the !! below if the arguments or the "type" key are
        // missing.
        val typeStr = backStackEntry.A?.getString("type")
        // valueOf throws IllegalArgumentException when the string names no ActionType constant.
        val type = ActionType.valueOf(typeStr!!)
        val modifier = t1.f.a_2.f
        val modifierChain = ah.m_2.N(
            modifier,
            false,
            ContentTypeSemantics(backStackEntry)
        )
        videoDetailsScreen(
            type,
            modifierChain,
            null,
            VideoUrlHandler(navController),
            PopBackStackAction(navController),
            composer,
            0,
            4
        )
    }
}
