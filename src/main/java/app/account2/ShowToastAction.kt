/*
 * Each call passes the message, which must not be null, with the controller to ah.m_2.k, and then
 * calls navController.o().
 */
package app.account2

import androidx.navigation.NavController

class ShowToastAction(private val navController: NavController) : (String?) -> Unit {
    override fun invoke(message: String?): Unit {
        val toastMessage = message as String
        ah.m_2.k(navController, toastMessage)
        navController.o()
        return Unit
    }
}
