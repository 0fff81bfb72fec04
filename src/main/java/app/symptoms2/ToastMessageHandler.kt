package app.symptoms2

import androidx.navigation.NavController

internal class ToastMessageHandler(
    private val viewModel: NavController,
) :
    (String?) -> Unit {
    override fun invoke(message: String?) {
        // A non-blank message is handed to the previous screen before this one closes
        if (!message.isNullOrBlank()) {
            // Nothing is stored when there is no previous back stack entry.
            viewModel.previousBackStackEntry?.savedStateHandle?.set("toastMessage", message)
        }
        // The screen is popped whether or not a message was stored.
        viewModel.popBackStack()
    }
}
