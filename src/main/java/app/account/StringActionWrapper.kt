/*
 * Passes each received string unchanged to the wrapped onValueChange callback.
 */
package app.account

class StringActionWrapper(
    val onValueChange: Function1<String, Unit>,
) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        this.onValueChange.invoke(text)
        return Unit
    }
}
