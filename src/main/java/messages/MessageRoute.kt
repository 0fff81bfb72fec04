/*
 * Declares the messages/{id} navigation route and its single id argument, typed as a string.
 */
package messages

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.brisatro.myzio.android.common.Destination

object MessageRoute : Destination("messages/{id}") {
    val arguments = listOf(
        navArgument("id") {
            type = NavType.StringType
        }
    )
}
