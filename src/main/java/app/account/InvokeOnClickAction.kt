/*
 * Function object that forwards each call to the wrapped onClick.
 */
package app.account

class InvokeOnClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
