/*
 * Wraps a no-argument action so that each invocation calls it once.
 */
package app.account2

class InvokeActionLambda(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
