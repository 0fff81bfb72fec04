/*
 * Function object whose invoke does nothing and returns Unit.
 */
package app.account

/**
 * No-op function
 */
object NoOpAction : () -> Unit {
  override fun invoke(): Unit = Unit
}
