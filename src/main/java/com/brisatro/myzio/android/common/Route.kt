package com.brisatro.myzio.android.common

/**
 * A navigation destination: its route pattern, with "{name}" placeholders for its arguments.
 */
open class Route(val route: String)

typealias NamedRoute = Route

typealias Destination = Route
