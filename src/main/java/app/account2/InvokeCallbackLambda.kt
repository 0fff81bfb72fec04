/*
 * Adapts a no-argument callback to Function0, forwarding each invoke to it.
 */
package app.account2

internal class InvokeCallbackLambda(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = callback()
}
