/*
 * Wraps a callback so each invocation calls it once, without arguments.
 */
package app.account2

class ForwardCallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
