/*
 * Stateless singleton callback; calling it has no effect.
 */
package app.account

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
