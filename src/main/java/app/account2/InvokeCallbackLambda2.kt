/*
 * Function0 wrapper whose invoke calls the held callback, used as a remembered value.
 */
package app.account2

internal class InvokeCallbackLambda2(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = callback()
}
