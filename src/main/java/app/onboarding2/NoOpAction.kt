package app.onboarding2

class NoOpAction : () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val Instance = NoOpAction()
    }
}
