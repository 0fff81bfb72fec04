package app.register

class ScreenRefresher(private val host: f5.y_2) : () -> Unit {
    /**
     * ToastContent passes this to ToastScreen as the fourth argument.
     */
    override fun invoke() {
        host.o()
    }
}
