/*
 * Configures a navigation argument so it is typed as a string; nothing else on the builder is set.
 */
package app.register

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentDefaults : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
