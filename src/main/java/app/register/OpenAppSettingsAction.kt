/*
 * Callable that opens this app's page in the system settings through an activity-result launcher,
 * so the caller's result callback runs when that page returns.
 */
package app.register

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * Implementation of OpenAppSettings action.
 *
 * Purpose: Open the system settings page with this application's details.
 */
internal class OpenAppSettingsAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package-scheme URI picks which app's details page is shown.
            data = Uri.fromParts("package", context.packageName, null)
        }

        launcher.launch(intent)
    }
}
