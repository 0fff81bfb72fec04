/*
 * No-argument callback that simply runs the wrapped action each time.
 */
package app.account

internal class InvokeAction(
    val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
