package app.main

class RefreshAction(
    val navigator: f5.k_2,
) : () -> Unit {
    /**
     * Each call runs navigator.o() with no arguments.
     */
    override fun invoke() {
        navigator.o()
    }
}
