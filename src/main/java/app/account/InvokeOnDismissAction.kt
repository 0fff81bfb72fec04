/*
 * Function object that forwards each call to the wrapped onDismiss.
 */
package app.account

class InvokeOnDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() = onDismiss()
}
