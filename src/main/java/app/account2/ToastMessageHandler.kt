package app.account2

import app.codec.tagged.showToast

class ToastMessageHandler(val navController: f5.k_2) : (toastMessage: String) -> Unit {
    override fun invoke(toastMessage: String) {
        // The toast is shown first, then o is called on the same controller.
        showToast(navController, toastMessage)
        navController.o()
    }

}
