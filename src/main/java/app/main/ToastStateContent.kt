package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.symptoms2.LogbookContent
import messages.MessageRoute
import messages.MessagesScreen
import modifiers.dismissOnClick

/**
 * Builds the content for one ToastState. Toast text and errors arrive through this back stack
 * entry's saved state, under "toastMessage" and "toastError".
 */
fun ToastStateContent(
    state: ToastState,
    navController: NavController,
): @Composable (NavBackStackEntry) -> Unit = { entry ->
    val toastMessage = entry.savedStateHandle.getLiveData<String>("toastMessage")
    val toast by toastMessage.observeAsState()
    val toastVal2 = entry.savedStateHandle.getLiveData<String>("toastError")
    val toastError by toastVal2.observeAsState()
    LaunchedEffect(toast, toastError) {
        // The effect restarts whenever either saved-state value changes, so each new message or
        // error runs it again.
        ShowToastEffect(entry = entry)
    }
    val chainedModifier = Modifier.dismissOnClick(
        left = false,
        onDismiss = remember(state) { ToastDismissHandler(state = state) }
    )
    MainScreen(
        modifier = chainedModifier,
        message = toast,
        error = toastError,
        state = state,
        onSelect = NavigateOnSelect(navController = navController),
        onNavigate = NavigateToRoute(navController = navController),
        onReset = ResetPlaybackAction(navController = navController),
        content = { screen ->
            when (state) {
                ToastState.Home -> HomeContent(
                    modifier = screen,
                    onSupportClick = SupportLinkAction(navController = navController),
                    onHelpClick = OpenHelpAction(navController = navController),
                    onCardClick = OpenTrackingUrlAction(navController = navController),
                    onVideoTypeClick = VideoTypeClickHandler(navController = navController),
                    onVideoClick = VideoDetailsHandler(navController = navController),
                    onFindTemplate = OpenLinkAction(navController = navController),
                )
                // Logbook errors are written to the current entry's "toastError" key. The observer
                // above picks them up when that entry is this one.
                ToastState.Event -> LogbookContent(
                    modifier = screen,
                    onPositionChange = PositionChangeHandler(navController = navController),
                    error = { message ->
                        navController.currentBackStackEntry
                            ?.savedStateHandle
                            ?.set("toastError", message)
                    },
                )
                // The clicked message id fills the {id} placeholder of the route template before
                // navigating.
                ToastState.Message -> MessagesScreen(
                    onMessageClick = { messageId ->
                        val msgRoute = MessageRoute
                            .route
                            .replace("{id}", messageId)
                        navController.navigate(msgRoute)
                    },
                )
                ToastState.More -> VideoScreen()
            }
        },
    )
}
