/*
 * Stateless singleton used as the default retry callback; does nothing.
 */
package app.account

object NoOpRetryAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
