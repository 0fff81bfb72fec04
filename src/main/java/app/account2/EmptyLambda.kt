/*
 * A shared no-argument callback; invoking it has no effect.
 */
package app.account2

object EmptyLambda : Function0<Unit> {
    override fun invoke() {}
}
