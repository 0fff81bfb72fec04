/*
 * Sets a navigation argument's type to NavType.LongType, so its value is read as a Long.
 */
package app.account2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SetNavArgumentType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder): Unit {
        val argumentType = NavType.LongType
        builder.type = argumentType
        return Unit
    }
}
