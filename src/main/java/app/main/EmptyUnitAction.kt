/*
 * A no-op function object: invoking it does nothing and returns Unit.
 */
package app.main

object EmptyUnitAction : Function0<Unit> {
    override fun invoke() = Unit
}
