/*
 * Wraps a no-argument action so invoking the wrapper runs it and returns Unit.
 */
package app.account

class ActionInvoker(
    val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        action.invoke()
        return Unit
    }
}
