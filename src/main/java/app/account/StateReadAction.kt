/*
 * Reads the state's string when invoked, not when constructed, and hands that value to the
 * callback.
 */
package app.account

import h1.n1_2

class StateReadAction(
    val state: n1_2<String>,
    val callback: Function1<String, Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val value = state.value
        callback.invoke(value)
        return Unit
    }
}
