/*
 * Does nothing; it fills a required () -> Unit callback such as onDismiss.
 */
package app.main

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
