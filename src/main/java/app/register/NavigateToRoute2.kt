package app.register

class NavigateToRoute2(private val host: f5.y_2) : () -> Unit {
    override fun invoke() {
        // Targets RegisterDestination.route and passes null and 6 through unchanged.
        f5.k_2.n(host, RegisterDestination.route, null, 6)
    }
}
