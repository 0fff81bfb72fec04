/*
 * Builds a callback that navigates the given controller to the account route.
 */
package app.main

import androidx.navigation.NavController
import app.account2.AccountRoute

fun OpenLinkAction(navigator: NavController) =
    {
        navigator.navigate(AccountRoute.route)
    }
