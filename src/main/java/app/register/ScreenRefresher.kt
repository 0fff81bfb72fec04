/*
 * Pops the top navigation back-stack entry, returning to the previous destination.
 */
package app.register

class ScreenRefresher(private val host: androidx.navigation.NavHostController) : () -> Unit {
    override fun invoke() {
        host.popBackStack()
    }
}
