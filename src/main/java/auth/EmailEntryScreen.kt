package auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import account.AccountStore
import app.account.ForgotPasswordScreen

/** The forgot-password e-mail step under the name the navigation calls it by. */
@Composable
fun EmailEntryScreen(modifier: Modifier, accountStore: AccountStore, onBack: () -> Unit, onEmailSent: (String) -> Unit) =
    ForgotPasswordScreen(accountStore, modifier, onClose = onEmailSent, onNavigateBack = onBack)
