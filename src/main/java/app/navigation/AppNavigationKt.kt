/*
 * Builds the app's root navigation host and the screen contents it shows. AppNavHost picks a start
 * route from the AppStatus and adds the update or onboarding destination only when that status
 * holds. It always adds sign-in, signup, about-you, settings, password reset, support, web and
 * home. Each content function wires its screen to small action classes that hold the
 * NavHostController and tags the screen root through semantics. openVideoPlayer starts a separate
 * activity instead of navigating.
 */
package app.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import auth.EmailEntryScreen
import app.navigation.SignInScreen
import com.brisatro.myzio.android.VideoPlayerActivity
import com.brisatro.myzio.android.common.AppUpdateScreen
import com.brisatro.myzio.android.common.WebContentScreen
import home.HomeGraphBuilder
import home.HomeRoute
import home.HomeTab
import app.onboarding2.OnboardingNavGraphBuilder
import onboarding.OnboardingRoute
import org.koin.androidx.compose.get
import status.AppStatus
import app.status.AppUpdateRequired
import app.status.OnboardingRequired
import support.SupportNavigationRoute
import support.SupportRoute
import tab.tabRoute
import viewmodel.EmailEntryViewModel

@Composable
public fun AppNavHost(
  appStatus: AppStatus,
  navController: NavHostController = rememberNavController(),
) {
  // Update takes priority over onboarding, and any other status starts on sign-in. For example, an
  // AppUpdateRequired status starts on the update route.
  val startRoute = when {
    appStatus is AppUpdateRequired -> AppUpdateRoute.screen.route
    appStatus is OnboardingRequired -> OnboardingRoute.screen.route
    else -> SignInRoute.screen.route
  }

  NavHost(
    navController = navController,
    startDestination = startRoute,
  ) {
    // The start route must exist in the graph, so these guards add the update and onboarding
    // destinations exactly when startRoute points at them.
    if (appStatus is AppUpdateRequired) {
      composable(route = AppUpdateRoute.screen.route) { AppUpdateRouteContent(appStatus) }
    }
    if (appStatus is OnboardingRequired) {
      val onboardingPages = appStatus.onboardingPages
      navigation(
        startDestination = OnboardingRoute.startDestination,
        route = OnboardingRoute.screen.route,
        builder = OnboardingNavGraphBuilder(navController, onboardingPages, OnboardingFinishedAction(navController)),
      )
    }
    composable(route = SignInRoute.screen.route) { SignInRouteContent(navController) }
    composable(route = SignupRoute.screen.route, arguments = SignupRoute.arguments) { SignupScreenContent(navController) }
    composable(route = "about_you") { NavigateToAboutYouContent(navController) }

    // The settings graph has two children built from its base route. For a base R these are "R/1",
    // the start, and "R/2?email={email}", whose template goes to EmailNavigationRoute.
    val settingsBase = SettingsContract.screen.route
    val settingsHome = "$settingsBase/1"
    val settingsWithEmail = "$settingsBase/2?email={email}"

    navigation(
      startDestination = settingsHome,
      route = settingsBase,
      builder = EmailNavigationRoute(navController, settingsHome, settingsWithEmail),
    )

    val resetPasswordBase = ResetPasswordRoute.screen.route
    // This graph starts on its "reset" child and can also be reached through the deep link that
    // ResetPasswordDeepLinkBuilder configures.
    navigation(
      startDestination = "reset",
      route = resetPasswordBase,
      deepLinks = listOf(navDeepLink(ResetPasswordDeepLinkBuilder())),
      builder = PasswordResetGraphBuilder(navController),
    )

    navigation(
      startDestination = SupportRoute.startDestination,
      route = SupportRoute.screen.route,
      builder = SupportNavigationRoute(navController),
    )

    composable(
      route = WebRoute.screen.route,
      arguments = listOf(navArgument("text", TextArgumentOptions), navArgument("url", UrlArgumentOptions)),
    ) {
      SharedTextRouteContent(it, navController)
    }

    // Home starts on the HOME tab route, and its builder is given an AppNavHostMainGraph on the
    // same controller.
    navigation(
      startDestination = tabRoute(HomeTab.HOME),
      route = HomeRoute.screen.route,
      builder = HomeGraphBuilder(navController, AppNavHostMainGraph(navController)),
    )
  }
}

@Composable
internal fun AppUpdateRouteContent(appStatus: AppUpdateRequired) {
  val context = LocalContext.current
  // The update screen cannot be dismissed, and its button actions go to OpenStoreListingAction
  // with the composition's context.
  AppUpdateScreen(appStatus, dismissible = false, onAction = OpenStoreListingAction(context))
}

@Composable
internal fun SignInRouteContent(navController: NavHostController) {
  val modifier = Modifier.semantics(properties = DefaultTestTagSemantics)
  // Back navigation is only offered when there is a screen to return to
  val onBack = if (navController.previousBackStackEntry != null) NavigateBackFromSignInAction(navController) else null
  // Submitting credentials opens signup. A finished sign-in clears the stack and goes home, and
  // create-account opens the settings graph.
  SignInScreen(
    modifier = modifier,
    onSignIn = NavigateWithCredentialsAction(navController),
    onSignedIn = NavigateHomeAction(navController),
    onCreateAccount = NavigateToSupportAction2(navController),
    onBack = onBack,
  )
}

@Composable
internal fun SharedTextRouteContent(backStackEntry: NavBackStackEntry, navController: NavHostController) {
  val modifier = Modifier.semantics(properties = WebTestTagSemantics(backStackEntry))
  // Arguments may be absent: a missing text becomes an empty string, while a missing url is passed
  // on as null.
  val arguments = backStackEntry.arguments
  WebContentScreen(
    modifier,
    arguments?.getString("text") ?: "",
    arguments?.getString("url"),
    NavigateBackFromWebAction(navController),
  )
}

@Composable
internal fun EmailEntryRouteContent(
  backStackEntry: NavBackStackEntry,
  navController: NavHostController,
  verifyRouteTemplate: String,
) {
  val viewModel: EmailEntryViewModel = get()
  // Confirming an email fills the {email} placeholder in verifyRouteTemplate and navigates there;
  // back pops the stack.
  EmailEntryScreen(
    Modifier.semantics(properties = EmailTestTagSemantics(backStackEntry)),
    viewModel,
    NavigateBackFromEmailAction(navController),
    NavigateToEmailVerificationAction(navController, verifyRouteTemplate),
  )
}

/**
 * Starts VideoPlayerActivity with the URL in the "VIDEO_URL" extra, using the controller's
 * context; the back stack is left unchanged.
 */
public fun NavController.openVideoPlayer(videoUrl: String) {
  val context = this.context
  context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("VIDEO_URL", videoUrl))
}
