/*
 * Tags the email entry screen root with its destination route for tests; the !! throws when that
 * route is null.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

internal class EmailTestTagSemantics(
  private val backStackEntry: NavBackStackEntry,
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    val testTag = backStackEntry.destination.route!!
    receiver.testTag = testTag
  }
}
