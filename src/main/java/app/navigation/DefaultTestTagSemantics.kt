/*
 * Tags a node with the sign-in route string as its test tag; the sign-in screen root uses this.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object DefaultTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTag = SignInRoute.screen.route
  }
}
