package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.LoginScreen

/**
 * The sign-in route's screen is the log-in screen: "sign in" there opens sign-up with what was
 * typed, "signed in" goes home, and the third action opens forgot password.
 */
@Composable
internal fun SignInScreen(
    modifier: Modifier = Modifier,
    onSignIn: (String, String) -> Unit,
    onSignedIn: () -> Unit,
    onCreateAccount: () -> Unit,
    onBack: (() -> Unit)? = null,
) = LoginScreen(modifier, onCreateAccount = onSignIn, onSuccess = onSignedIn, onForgotPassword = onCreateAccount, onBack = onBack)
