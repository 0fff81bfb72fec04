/*
 * Opens trackingUrl through an ACTION_VIEW intent started from the NavController's context; if no
 * app matches, startActivity throws ActivityNotFoundException.
 */
package app.main

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController

class OpenTrackingUrlAction(private val navigator: NavController) : (String) -> Unit  {
    override fun invoke(trackingUrl: String) {
        navigator.context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(trackingUrl)
            )
        )
    }
}
