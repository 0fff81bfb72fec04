/*
 * Stateless singleton used as the default dismiss callback; does nothing.
 */
package app.account

object NoOpDismissAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
