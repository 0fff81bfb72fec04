/*
 * Wraps a no-argument callback as a function object that forwards each call to it unchanged.
 */
package app.register

class CallbackInvoker(private val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAction()
    }
}
