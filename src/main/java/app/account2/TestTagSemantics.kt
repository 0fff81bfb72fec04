/*
 * Semantics block that passes the holder's s.w0 to r2.u_2.b, throwing if w0 is null.
 */
package app.account2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TestTagSemantics(val tagHolder: f5.h_2): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        r2.u_2.b(semantics, tagHolder.s.w0!!)
    }
}
