/*
 * A singleton string callback that ignores its argument and does nothing.
 */
package app.account2

object NoOpStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
