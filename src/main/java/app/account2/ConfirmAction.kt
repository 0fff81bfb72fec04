/*
 * Forwards each invoke call straight to onAction and adds no behaviour of its own.
 */
package app.account2

class ConfirmAction(val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAction()
    }
}
