/*
 * Function0 wrapper that calls the held callback, remembered as the done button's click action.
 */
package app.account2

internal class InvokeCallbackLambda3(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = callback()
}
