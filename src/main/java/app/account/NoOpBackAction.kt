/*
 * Stateless singleton used as the default back callback; does nothing.
 */
package app.account

object NoOpBackAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
