/*
 * Semantics lambda that tags the node with the screen scope's tag for UI tests, and throws
 * NullPointerException if that tag is null.
 */
package app.account2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import screen.ScreenState

class SetTestTagSemantics(
    private val screenState: ScreenState,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = screenState.scope.tag!!
    }
}
