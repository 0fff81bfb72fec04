package app.account2

import androidx.navigation.NavController

class ToastMessageHandler(val navController: NavController) : (String) -> Unit {
    override fun invoke(toastMessage: String) {
        // The toast is left for the previous screen first, then the controller pops back.
        ShowToastLambda(navController)(toastMessage)
    }

}
