/*
 * Composes RegisterZioScreen for one back stack entry, passing a semantics modifier built from
 * that entry, three actions built from navController or the launcher, and null.
 */
package app.register

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ScanButtonContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current as Context
        // The launcher reports to ActivityResultHandler, so a finished activity leads to the step
        // chosen from its result code, and the registration is remembered across recompositions.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(navController),
        )
        // With mergeDescendants false, child semantics stay separate and are not merged into this
        // node.
        RegisterZioScreen(
            Modifier.semantics(mergeDescendants = false, properties = TestTagSemanticsC(backStackEntry)),
            PopBackStackAction(navController),
            LaunchScanBarcodeAction(launcher, context),
            null,
            NavigateToRouteAction(navController),
        )
    }
}
