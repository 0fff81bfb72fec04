/*
 * Keeps LabeledTextField's arguments and calls it with the Composer it is given.
 */
package app.account

import androidx.compose.runtime.Composer

/** Forwards its arguments to the LabeledTextField composable. */
internal class ErrorMessageContent(
    val message: String,
    val messageId: Int,
    val onError: (String) -> Unit,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is ignored; changed is passed with bit 0 set, so 2 becomes 3, and defaultMask is
        // passed unchanged.
        LabeledTextField(
            message,
            messageId,
            onError,
            p1,
            updateChangedFlags(changed or 0b0001),
            defaultMask,
        )
    }
}
