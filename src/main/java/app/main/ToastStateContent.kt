/*
 * Builds a home-tab screen. MainCategoryScreen hands its category to ToastStateContent and at once
 * invokes the returned composable with the back-stack entry. That composable reads the info and
 * error toast texts from the entry's saved state and triggers ShowToastEffect when either changes.
 * It then renders MainScreen with navigation handlers built around the NavController. The tab
 * content is chosen by the state captured when the lambda is built.
 */
package app.main

import app.symptoms2.LogbookContent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import messages.MessageRoute
import messages.MessagesScreen

/** The screen of one home tab: the home shell around the tab's content. */
@Composable
fun MainCategoryScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    category: MainCategory,
) = ToastStateContent(category, navController)(backStackEntry)

/**
 * The saved-state keys toastMessage and toastError carry the toast texts, and null means no toast.
 * The LOG tab's error handler below writes toastError.
 */
fun ToastStateContent(
    state: ToastState,
    navController: NavController,
): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val toastMessage = entry.savedStateHandle.getStateFlow<String?>("toastMessage", null)
    val toast by toastMessage.collectAsState()
    val toastVal2 = entry.savedStateHandle.getStateFlow<String?>("toastError", null)
    val toastError by toastVal2.collectAsState()
    LaunchedEffect(toast, toastError) {
        // Runs on first composition and again whenever either message changes. A change during a
        // run cancels and restarts the effect instead of queueing it.
        ShowToastEffect(entry = entry)
    }
    val chainedModifier = Modifier
    MainScreen(
        modifier = chainedModifier,
        infoMessage = toast,
        errorMessage = toastError,
        selectedTab = state,
        onTabSelected = NavigateOnSelect(navController = navController),
        onProfileClicked = NavigateToRoute(navController = navController),
        onAddSymptom = ResetPlaybackAction(navController),
        tabContent = { screen ->
            when (state) {
                // Each home action gets a handler object wrapping the same NavController, so every
                // navigation from this tab goes through it.
                ToastState.HOME -> HomeContent(
                    modifier = screen,
                    onRegisterMonitor = SupportLinkAction(navController),
                    onReturnMonitor = OpenHelpAction(navController),
                    onTrackPackage = OpenTrackingUrlAction(navController),
                    onShowTipDetails = VideoTypeClickHandler(navController),
                    onShowVideoDetails = VideoDetailsHandler(navController),
                    onGetResearchConsent = OpenLinkAction(navController),
                )
                // Errors are stored under toastError on the current back-stack entry. When that is
                // this entry, the text flows back into toastError above and is shown as
                // errorMessage.
                ToastState.LOG -> LogbookContent(
                    modifier = screen,
                    onEditSymptom = PositionChangeHandler(navController = navController),
                    onErrorMessage = { message ->
                        navController.currentBackStackEntry
                            ?.savedStateHandle
                            ?.set("toastError", message)
                    },
                )
                // Builds the message route by substituting the clicked id for the {id} placeholder
                // in MessageRoute's pattern, then navigates to it.
                ToastState.MESSAGES -> MessagesScreen(
                    onMessageClicked = { messageId ->
                        val msgRoute = MessageRoute
                            .route
                            .replace("{id}", messageId)
                        navController.navigate(msgRoute)
                    },
                )
                ToastState.HELP -> VideoScreen(modifier = screen)
            }
        },
    )
}
