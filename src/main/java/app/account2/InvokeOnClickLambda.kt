/*
 * Wraps a click callback; each invoke runs that callback exactly once.
 */
package app.account2

class InvokeOnClickLambda(private val onClick: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
