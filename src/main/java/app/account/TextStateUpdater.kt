/*
 * Callback that assigns each incoming string to the held state's value.
 */
package app.account

import h1.n1_2

class TextStateUpdater(
    val state: n1_2<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        state.value = value
        return Unit
    }
}
