/*
 * Stateless singleton used as the default click callback; does nothing.
 */
package app.account

object NoOpClickAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
