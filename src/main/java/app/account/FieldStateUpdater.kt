/*
 * Text-change callback that writes each new string into the held state's value.
 */
package app.account

import h1.n1_2

class FieldStateUpdater(
    val state: n1_2<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        state.value = value
        return Unit
    }
}
