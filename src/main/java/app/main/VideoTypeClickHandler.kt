/*
 * Builds a click handler that navigates to the tip details route, replacing its {type} placeholder
 * with the alert type's enum constant name.
 */
package app.main

import androidx.navigation.NavController
import app.main.TipDetailsRoute
import api.AlertType

fun VideoTypeClickHandler(navigator: NavController) =
    { alertType: AlertType ->
        navigator.navigate(
            route = TipDetailsRoute.route.replace(
                oldValue = "{type}",
                newValue = alertType.name
            )
        )
    }
