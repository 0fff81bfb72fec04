/*
 * Wraps a no-argument action so that invoking this object simply runs it.
 */
package app.symptoms2

class InvokeUnitAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
