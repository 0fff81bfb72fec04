/*
 * Declares the symptom route pattern with one id argument, made Long-typed through
 * IdArgumentLambda.
 */
package app.symptoms2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.brisatro.myzio.android.common.NamedRoute

object SymptomRoute : NamedRoute("symptom/{id}") {
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("id", IdArgumentLambda)
    )
}
