package app.main

/**
 * Remembered by CloseTopBar and rebuilt only when onClose changes.
 */
class CloseAction(
    private val onClose: () -> Unit
) : () -> Unit {
    /**
     * Executes the stored close callback.
     */
    override fun invoke() {
        onClose.invoke()
    }
}
