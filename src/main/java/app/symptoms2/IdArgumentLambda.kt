/*
 * Makes a navigation argument Long-typed; SymptomRoute uses it for its id argument.
 */
package app.symptoms2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IdArgumentLambda : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.LongType
    }
}
