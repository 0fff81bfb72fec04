/*
 * Callback that stores each received string as the held state's current value.
 */
package app.account

import h1.n1_2

class PasswordStateUpdater(
    val state: n1_2<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        state.value = value
        return Unit
    }
}
