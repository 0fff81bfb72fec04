package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content for PROFILE: the profile settings screen, showing the message a closed child screen left
 * as "toastMessage".
 */
internal class ProfileScreenContent(
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
    private val navigator: NavController
) {
    @Composable
    fun Content(p1: NavBackStackEntry) {
        // Reads the "toastMessage" entry of p1.savedStateHandle.
        val messageState = p1.savedStateHandle.getStateFlow<String?>("toastMessage", null).collectAsState()
        // The message is kept here and taken out of the entry, so it is shown once.
        val shown = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(messageState.value) {
            messageState.value?.let {
                shown.value = it
                p1.savedStateHandle.remove<String>("toastMessage")
            }
        }
        val modifier = Modifier.semantics(false, SemanticsLambda(p1))
        val message = shown.value
        val showMessage = ShowMessageAction(navigator)
        val showOtherMessage = ShowOtherMessageAction(navigator)
        val navigateUp = remember(onBack) { DismissAction2(onBack) }
        // These route actions, like the two above, are new objects on every call. Only the two
        // wrappers are cached.
        val navigateToRoute = NavigateToRouteAction(navigator)
        val routeToHome = NavigateToDefaultRouteAction(
            navigator
        )
        val routeToReload = ReloadAccountAction(navigator)
        val onDone = remember(onDismiss) { InvokeOnClickAction(onDismiss) }
        ProfileSettingsScreen(
            modifier = modifier,
            titleId = message,
            onBack = navigateUp,
            onAboutMe = showMessage,
            onMyMonitor = showOtherMessage,
            onChangePassword = navigateToRoute,
            onDeleteAccount = routeToHome,
            onLogout = onDone,
            onSupport = routeToReload,
        )
    }
}
