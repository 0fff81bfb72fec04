/*
 * Declares the videoDetails route with a type query argument, whose placeholder in the route
 * string matches the argument's name.
 */
package app.main

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.brisatro.myzio.android.common.Destination

object VideoDetailsDestination : Destination("videoDetails?type={type}") {
    val arguments: List<NamedNavArgument> = listOf(navArgument("type", TypeArgumentConfig))

    object TypeArgumentConfig : (NavArgumentBuilder) -> Unit {
        override fun invoke(it: NavArgumentBuilder) {
            // The type argument is read as a string and may not be null.
            val navType = NavType.StringType
            it.type = navType
            it.nullable = false
        }
    }
}
