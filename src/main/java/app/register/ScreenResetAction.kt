/*
 * Pops the top navigation back-stack entry, returning to the previous destination.
 */
package app.register

class ScreenResetAction(private val host: androidx.navigation.NavHostController) : () -> Unit {
    override fun invoke() {
        host.popBackStack()
    }
}
