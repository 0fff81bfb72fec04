package app.account2

import kotlin.jvm.internal.Lambda

internal class ToastMessageScreenLambda(
    private val onBack: () -> Unit,
    private val onDismiss: () -> Unit,
    private val navigator: f5.k_2
) : Lambda<Unit>(3), (f5.h_2, h1.i_2, Int) -> Unit {
    override fun invoke(p1: f5.h_2, p2: h1.i_2, p3: Int) {
        // Reads the "toastMessage" entry of p1.a().
        val messageState = b3.b_2.j(p1.a().b("toastMessage"), p2)
        h1.x0_2.e(
            messageState.value,
            LinkedHashStore(p1, null),
            p2
        )
        val modifier = ah.m_2.N(t1.f.a_2.f, false, ToastPadding(p1))
        // The cast throws ClassCastException if the stored value is a non-null non-String.
        val message = messageState.value as String?
        val retryAction = RetryAction2(navigator)
        val showMessage = ShowMessageAction(navigator)
        val showOtherMessage = ShowOtherMessageAction(navigator)
        // Remembered wrapper around onBack, recreated when onBack changes
        p2.e(1157296644)
        val backChanged = p2.I(onBack)
        var navigateUp = p2.f()
        val empty = h1.i_2.a_2.a
        // Both cached blocks use key 1157296644 and the same empty sentinel. Each rebuilds only
        // when its own callback changes.
        if (backChanged || navigateUp == empty) {
            navigateUp = DismissAction2(onBack)
            p2.C(navigateUp)
        }
        p2.G()
        // These route actions, like the three above, are new objects on every call. Only the two
        // wrappers are cached.
        val navigateToRoute = NavigateToRouteAction(navigator)
        val routeToHome = NavigateToDefaultRouteAction(
            navigator
        )
        val routeToReload = ReloadAccountAction(navigator)
        // Remembered wrapper around onDismiss, recreated when onDismiss changes
        p2.e(1157296644)
        val dismissChanged = p2.I(onDismiss)
        var onDone = p2.f()
        if (dismissChanged || onDone == empty) {
            onDone = InvokeOnClickAction(onDismiss)
            p2.C(onDone)
        }
        p2.G()
        // Arguments are positional. navigateUp and onDone are cast back to () -> Unit because
        // their type comes from p2.f().
        ProfileSettingsScreen(
            modifier,
            null,
            null,
            message,
            retryAction,
            showMessage,
            showOtherMessage,
            navigateUp as () -> Unit,
            navigateToRoute,
            routeToHome,
            routeToReload,
            onDone as () -> Unit,
            null,
            p2, 0, 0, 4102
        )
    }
}
