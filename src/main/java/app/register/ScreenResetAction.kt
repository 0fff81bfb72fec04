package app.register

class ScreenResetAction(private val host: f5.y_2) : () -> Unit {
    override fun invoke() {
        // Same body as ScreenRefreshAction, so editing one leaves the other unchanged.
        host.o()
    }
}
