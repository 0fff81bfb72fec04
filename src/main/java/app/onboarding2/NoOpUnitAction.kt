/*
 * Empty callback like NoOpAction, with its own shared Instance.
 */
package app.onboarding2

class NoOpUnitAction : () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val Instance = NoOpUnitAction()
    }
}
