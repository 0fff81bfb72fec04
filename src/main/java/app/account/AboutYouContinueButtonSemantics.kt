/*
 * Supplies a semantics block that sets the test tag "AboutYouContinueButton" on a node, so tests
 * can find that node by this tag.
 */
package app.account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Adds the tag name
 */
object AboutYouContinueButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "AboutYouContinueButton"

    return Unit
  }
}
