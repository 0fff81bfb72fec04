/*
 * Callback that overwrites the held state's value with every string passed in.
 */
package app.account

import h1.n1_2

class StringStateSetter(
    val state: n1_2<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        state.value = value
        return Unit
    }
}
