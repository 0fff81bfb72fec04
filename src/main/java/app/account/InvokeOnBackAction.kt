/*
 * Function object that forwards each call to the wrapped onBack.
 */
package app.account

class InvokeOnBackAction(
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBack()
}
