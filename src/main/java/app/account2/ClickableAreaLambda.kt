package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry

/**
 * Destination content for DELETE_ACCOUNT: the account-deleted screen, with the entry's route set as
 * semantics.
 */
internal class DeleteAccountScreenContent(
    private val callback: () -> Unit,
) {
    @Composable
    fun Content(state: NavBackStackEntry) {
        // The route semantics throw if the entry's destination has no route.
        val modifier = Modifier.semantics(false, SemanticsLambda(state))
        val callback = this.callback
        // The wrapper is rebuilt only when callback changes.
        val rememberedValue = remember(callback) { InvokeCallbackLambda2(callback) }
        DeleteAccountCompletedScreen(
            modifier,
            rememberedValue,
        )
    }
}
