/*
 * One shared () -> Unit whose every call does nothing.
 */
package app.account2

object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
