/*
 * Semantics block that sets the test tag "signInButton" so tests can locate that node.
 */
package app.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object SignInButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(it: SemanticsPropertyReceiver) {
    it.testTag = "signInButton"
  }
}
