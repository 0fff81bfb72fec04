/*
 * Wraps a no-argument callback in a function object that just calls it.
 */
package app.account2

class ActionInvoker(val onAction: () -> Unit): () -> Unit {
    override fun invoke() {
        onAction()
    }
}
