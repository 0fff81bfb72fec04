package app.account2

/** The research consent screen of the profile graph, opened from the home dashboard. */
object AccountRoute {
    const val route = NavRoutes.PREFERENCES
}
