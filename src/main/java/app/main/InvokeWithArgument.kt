/*
 * Binds a Screen to an action so that the action can run later as a no-argument callback.
 */
package app.main

class InvokeWithArgument(val action: (Screen) -> Unit, val argument: Screen) : () -> Unit {
    override fun invoke() {
        action(argument)
    }
}
