/*
 * Do-nothing callback; @JvmField exposes Instance as a static Java field.
 */
package app.onboarding2

class NoOpAction : () -> Unit {

    override fun invoke() {
        // No op
    }

    companion object {
        @JvmField
        val Instance = NoOpAction()
    }
}
