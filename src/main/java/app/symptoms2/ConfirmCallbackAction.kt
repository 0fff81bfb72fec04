package app.symptoms2

// Passes true to the given callback.
class ConfirmCallbackAction(
    private val onConfirm: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Always reports true; CancelCallbackAction reports false.
        onConfirm(true)
    }
}
