package app.main

/**
 * Wraps a callback so it can be remembered as one click handler.
 */
class ActionRunner(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Executes the stored action.
     */
    override fun invoke() {
        action.invoke()
    }
}
