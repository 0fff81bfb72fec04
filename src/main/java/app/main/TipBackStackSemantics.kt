/*
 * Semantics block that tags a node with its back stack entry's route for UI tests; it throws when
 * that route is null.
 */
package app.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavBackStackEntry

class TipBackStackSemantics(private val backStackEntry: NavBackStackEntry) :
    SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTag = backStackEntry.destination.route!!
    }
}
