package app.account2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Writes the string of the entry's destination into the semantics of the node
class SemanticsTagSetterLambda(val holder: f5.h_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Throws NullPointerException when the value is null, so no tag is written.
        val value = holder.s.w0!!
        r2.u_2.b(semantics, value)
    }
}
