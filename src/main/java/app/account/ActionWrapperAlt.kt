/*
 * Same forwarding as ActionWrapper: each call runs the wrapped action.
 */
package app.account

class ActionWrapperAlt(
    val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        this.action.invoke()
        return Unit
    }
}
