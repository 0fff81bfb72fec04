/*
 * Wraps a callback as a function object that calls it once on each invocation.
 */
package app.register

class RunCallback(private val action: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        action()
    }
}
