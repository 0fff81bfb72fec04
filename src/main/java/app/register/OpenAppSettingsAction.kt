package app.register

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import c.k_2

/**
 * Implementation of OpenAppSettings action.
 *
 * Purpose: Open the system settings page with this application's details.
 */
internal class OpenAppSettingsAction(
    private val launcher: k_2<Intent, androidx.activity.result.a_2>,
    private val context: Context,
) : () -> Any? {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package scheme with this app's name points settings at this app's own details
            // page.
            data = Uri.fromParts("package", context.packageName, null)
        }

        launcher.a(intent)
    }
}
