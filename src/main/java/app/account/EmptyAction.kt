/*
 * A shared no-argument action that does nothing, for places that require a callback.
 */
package app.account

object EmptyAction : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
