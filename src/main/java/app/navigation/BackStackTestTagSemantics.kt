/*
 * Tags a node with its back stack entry's destination route for tests; the !! throws if that
 * destination has no route.
 */
package app.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

internal class BackStackTestTagSemantics(
  private val backStackEntry: NavBackStackEntry,
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    val testTag = backStackEntry.destination.route!!
    receiver.testTag = testTag
  }
}
