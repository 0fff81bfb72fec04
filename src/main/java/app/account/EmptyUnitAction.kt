/*
 * Function object whose invoke does nothing and returns Unit.
 */
package app.account

object EmptyUnitAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
