/*
 * Wraps a no-argument callback so that each invoke call runs it once.
 */
package app.symptoms2

class ActionInvoker(
    private val onAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction.invoke()
    }
}
