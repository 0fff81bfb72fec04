/*
 * Registers the register flow's seven composable destinations on a navigation graph when invoked
 * with a NavGraphBuilder. Each destination's content factory is called first with the shared
 * controller and then with the back-stack entry, so every screen navigates through the one
 * controller given here.
 */
package app.register

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class RegisterNavGraphBuilder(private val controller: NavHostController) :
    (NavGraphBuilder) -> Unit {
    override operator fun invoke(navigation: NavGraphBuilder) {
        // The content function is rebuilt on every composition of the destination, because the
        // factory call sits inside the content lambda and nothing remembers it.
        navigation.composable(
            NavRoutes.scan,
            content = { ScanContent(controller)(it) },
        )
        navigation.composable(
            NavRoutes.scanButton,
            content = { ScanButtonContent(controller)(it) },
        )
        navigation.composable(
            NavRoutes.manualEntry,
            content = { ManualEntryRoute(controller)(it) },
        )
        navigation.composable(
            NavRoutes.register,
            content = { RegisterRouteContent(controller)(it) },
        )
        navigation.composable(
            NavRoutes.videoPlayback,
            content = { VideoPlaybackLambda(controller)(it) },
        )
        // This is the only destination that declares an argument, toastMessage, and its options
        // come from NavArgumentDefaults.
        navigation.composable(
            NavRoutes.toast,
            arguments = listOf(navArgument("toastMessage", NavArgumentDefaults)),
            content = { ToastContent(controller)(it) },
        )
        navigation.composable(
            NavRoutes.startDate,
            content = { StartDateFormContent(controller)(it) },
        )
    }
}
