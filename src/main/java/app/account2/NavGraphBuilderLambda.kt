/*
 * Registers the account-area destinations on a NavGraphBuilder, one composable route per screen.
 * Each route builds its content object from the captured callbacks and controller when the
 * destination is composed. Most screens get only the controller. The profile screen also gets the
 * back and continue callbacks, and the delete-account screen gets only the continue callback.
 */
package app.account2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class NavGraphBuilderLambda(
    private val onBackClick: Function0<Unit>,
    private val onContinue: Function0<Unit>,
    private val navController: NavController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        val continueAction = onContinue
        val navigator: NavController = navController
        builder.composable(NavRoutes.PROFILE) {
            // A new content object is created every time this destination's content runs. It holds
            // only references, so no state carries over between runs.
            ProfileScreenContent(onBackClick, continueAction, navigator).Content(it)
        }
        builder.composable(NavRoutes.VIEW_ACCOUNT) {
            SearchScreenContent(navigator).Content(it)
        }
        builder.composable(NavRoutes.ACCOUNT_SETTINGS) {
            AccountSettingsScreenContent(navigator).Content(it)
        }
        builder.composable(NavRoutes.DELETE_ACCOUNT) {
            DeleteAccountScreenContent(continueAction).Content(it)
        }
        builder.composable(NavRoutes.CHANGE_PASSWORD) {
            ChangePasswordScreenContent(navigator).Content(it)
        }
        builder.composable(NavRoutes.PREFERENCES) {
            PreferencesScreenContent(navigator).Content(it)
        }
        // This is the only route with an argument list, defaultDate of type SetNavArgumentType.
        builder.composable(
            NavRoutes.MONITOR_START_DATE, listOf(navArgument("defaultDate", SetNavArgumentType)),
        ) {
            MonitorStartDateScreenContent(navigator).Content(it)
        }
        builder.composable(NavRoutes.ACCOUNT_CONFIRMATION) {
            BackStackEntryContent(navigator).Content(it)
        }
        builder.composable(NavRoutes.DELETE_ACCOUNT_COMPLETED) {
            DeleteAccountCompletedContent(navigator).Content(it)
        }
    }
}
