/*
 * Builds the composable content for the start-date route. It shows the denied screen, with its
 * callbacks bound to the controller and to a launcher that is remembered for the activity result.
 */
package app.register

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * This returns a lambda rather than being composable itself, so the navigation graph can supply
 * the controller first and the back-stack entry later.
 */
fun StartDateFormContent(controller: NavHostController): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultPopAction(controller)
    )
    DeniedScreen(
        modifier = Modifier.semantics(mergeDescendants = false, properties = TestTagSemanticsAlt(entry)),
        onNavigateBack = ScreenRefreshAction(controller),
        onPrimaryClick = OpenAppSettingsAction(launcher, context),
        onSecondaryClick = ClearSessionAction(controller),
    )
}
