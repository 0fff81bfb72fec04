package app.routes

import app.account.AccountDestination

/** Destinations that tip buttons open: Settings is the profile and settings graph. */
object WebPaths {
    val Settings = AccountDestination.route
}
