package app.onboarding2

/**
 * Used as onNext when bit 2 of defaultBits is set.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No op
    }
}
