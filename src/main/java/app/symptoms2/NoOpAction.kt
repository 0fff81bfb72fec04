package app.symptoms2

/**
 * A shared no-argument callback that does nothing when invoked.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
