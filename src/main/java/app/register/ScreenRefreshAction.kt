package app.register

class ScreenRefreshAction(private val host: f5.y_2) : () -> Unit {
    /**
     * Same delegation as ScreenRefresher and ScreenResetAction, with no state of its own.
     */
    override fun invoke() {
        host.o()
    }
}
