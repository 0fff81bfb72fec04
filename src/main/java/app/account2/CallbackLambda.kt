/*
 * Wraps a no-argument callback as a Function0 that calls it.
 */
package app.account2

internal class CallbackLambda(
    private val callback: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = callback()
}
