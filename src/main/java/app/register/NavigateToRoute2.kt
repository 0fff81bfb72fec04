package app.register

class NavigateToRoute2(private val host: androidx.navigation.NavHostController) : () -> Unit {
    override fun invoke() {
        // Targets RegisterDestination.route with default options.
        host.navigate(RegisterDestination.route)
    }
}
