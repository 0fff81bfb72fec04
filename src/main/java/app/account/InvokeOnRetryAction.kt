/*
 * Function object that forwards each call to the wrapped onRetry.
 */
package app.account

class InvokeOnRetryAction(
    private val onRetry: () -> Unit,
) : () -> Unit {
    override fun invoke() = onRetry()
}
