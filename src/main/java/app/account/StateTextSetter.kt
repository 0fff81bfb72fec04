/*
 * Setter callback that replaces the held state's value with each string it receives.
 */
package app.account

import h1.n1_2

class StateTextSetter(
    val state: n1_2<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        state.value = value
        return Unit
    }
}
