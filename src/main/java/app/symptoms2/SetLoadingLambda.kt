/*
 * When invoked, clears the current focus without forcing it, then launches PreviousPageCoroutine
 * on the pager state in the given coroutine scope.
 */
package app.symptoms2

import androidx.compose.ui.focus.FocusManager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetLoadingLambda(val showRefreshing: FocusManager,
                       val client: PagerState,
                       val viewModelScope: CoroutineScope) : Function0<Unit> {
    override fun invoke() {
        // This runs synchronously, before the coroutine is launched.
        showRefreshing.clearFocus(false)
        viewModelScope.launch { PreviousPageCoroutine(client) }
    }
}
