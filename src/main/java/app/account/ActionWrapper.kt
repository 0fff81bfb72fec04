/*
 * Forwards each invocation to the wrapped action and returns Unit.
 */
package app.account

class ActionWrapper(
    val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        this.action.invoke()
        return Unit
    }
}
