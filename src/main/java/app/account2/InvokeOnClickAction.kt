/*
 * Function object that forwards every invocation to the wrapped onClick callback.
 */
package app.account2

class InvokeOnClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
