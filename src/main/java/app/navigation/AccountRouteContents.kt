package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.AccountStore
import app.account.AboutYouScreen
import app.account.PasswordChangedContent
import app.account.ResetPasswordScreen
import org.koin.androidx.compose.get

// The account routes' contents that AppNavHost and PasswordResetGraphBuilder call.

/** Inside a destination, the local view model store owner is its back-stack entry. */
@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/** Sign-up's first step, with the username and password from the route. */
@Composable
internal fun SignupScreenContent(navController: NavHostController) = SignInScreen(navController).Content(currentEntry())

/** Sign-up's second step; a created account goes home. */
@Composable
internal fun NavigateToAboutYouContent(navController: NavHostController, accountStore: AccountStore = get()) {
    val entry = currentEntry()
    AboutYouScreen(
        accountStore,
        Modifier.semantics(properties = ScreenTestTagSemantics(entry)),
        NavigateHomeAction(navController),
        PopBackStackAction2(navController),
    )
}

/** New password from the e-mailed link: the code is the graph's "c" argument. */
@Composable
internal fun ResetPasswordRouteContent(
    navController: NavHostController,
    successRoute: String,
    expiredRoute: String,
    accountStore: AccountStore = get(),
) {
    val entry = currentEntry()
    ResetPasswordScreen(
        accountStore,
        entry.arguments?.getString("c") ?: "",
        Modifier.semantics(properties = ScreenTestTagSemantics(entry)),
        onSuccess = { navController.navigate(successRoute) },
        onFailure = { navController.navigate(expiredRoute) },
        onBack = PopBackStackAction2(navController),
    )
}

@Composable
internal fun ResetPasswordSuccessRouteContent(navController: NavHostController) {
    PasswordChangedContent(
        Modifier.semantics(properties = ScreenTestTagSemantics(currentEntry())),
        NavigateToLoginFlowAction(navController),
    )
}
