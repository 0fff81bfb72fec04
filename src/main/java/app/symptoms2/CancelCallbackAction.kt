package app.symptoms2

// Passes false to the given callback.
class CancelCallbackAction(
    private val onCancel: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Always reports false; ConfirmCallbackAction reports true.
        onCancel(false)
    }
}
