/*
 * Navigates the given NavController to RegisterLinks.supportRoute when invoked.
 */
package app.main

import androidx.navigation.NavController
import register.RegisterLinks

class SupportLinkAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() = navigator.navigate(RegisterLinks.supportRoute)
}
