/*
 * Shows the state's snackbar message, if there is one, with its label resolved. showSnackbar
 * suspends until the snackbar goes away, so the calling effect stays active meanwhile.
 */
package app.symptoms2

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import mvi.MviState
import mvi.snackbarMessage

internal class SnackbarEffect(
    private val state: State<MviState<*>>,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val snackbar = state.value.snackbarMessage() ?: return
        scaffoldState.snackbarHostState.showSnackbar(snackbar.label.resolveLabel(context))
    }
}
