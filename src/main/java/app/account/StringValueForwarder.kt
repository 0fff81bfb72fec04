/*
 * Passes each received string unchanged to the wrapped change callback.
 */
package app.account

class StringValueForwarder(
    val onValueChange: Function1<String, Unit>,
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        onValueChange.invoke(value)
        return Unit
    }
}
