/*
 * Navigates the given NavController to the route in EncodableTypeE.Help.helpUrl.
 */
package app.main

import androidx.navigation.NavController

class OpenHelpAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() = navigator.navigate(EncodableTypeE.Help.helpUrl)
}
