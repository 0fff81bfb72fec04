/*
 * Navigation route for tip details, with one required string argument, type, that fills the
 * route's query placeholder.
 */
package app.main

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.brisatro.myzio.android.common.Route

object TipDetailsRoute : Route("tipDetails?type={type}") {
    val arguments = listOf(
        navArgument("type") {
            type = NavType.StringType
            nullable = false
        }
    )
}
