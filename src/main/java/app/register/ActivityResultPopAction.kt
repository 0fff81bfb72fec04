/*
 * Adapts an activity-result callback to navigation: whatever result arrives, it pops one
 * back-stack entry.
 */
package app.register

import androidx.activity.result.ActivityResult
import androidx.navigation.NavHostController

class ActivityResultPopAction(private val controller: NavHostController) : (ActivityResult) -> Unit {
    override operator fun invoke(result: ActivityResult) {
        controller.popBackStack()
    }
}
