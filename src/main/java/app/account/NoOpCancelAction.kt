/*
 * Stateless singleton used as the default cancel callback; does nothing.
 */
package app.account

object NoOpCancelAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
