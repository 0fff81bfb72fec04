/*
 * Wraps a click callback; each invoke calls it exactly once.
 */
package app.account2

class NewMonitorClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit {
        onClick()
        return Unit
    }
}
