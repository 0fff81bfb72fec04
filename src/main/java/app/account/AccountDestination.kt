package app.account

import flow.FlowRoute

/** The account (profile and settings) graph, opened from the home screen's top bar. */
object AccountDestination {
    val route = FlowRoute.screen.route
}
