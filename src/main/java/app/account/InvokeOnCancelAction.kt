/*
 * Function object that forwards each call to the wrapped onCancel.
 */
package app.account

class InvokeOnCancelAction(
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() = onCancel()
}
