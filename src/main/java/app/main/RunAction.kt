/*
 * Wraps a lambda as a class instance; each invoke calls action once.
 */
package app.main

class RunAction(
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action.invoke()
}
