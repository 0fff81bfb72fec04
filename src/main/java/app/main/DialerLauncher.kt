package app.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.textfield.StringPairListener

/**
 * Opens the dialer with the clicked URI.
 *
 * @param context The Android context used to start the dialer
 */
class DialerLauncher(
    private val context: Context
) : StringPairListener {
    /**
     * Handles a click on a text with the given URI.
     *
     * @param text The clicked text
     * @param uri The URI passed to the dialer
     */
    override fun accept(text: String, uri: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(uri)
        )
        // Throws ActivityNotFoundException if no app handles the intent.
        context.startActivity(dialIntent)
    }
}
