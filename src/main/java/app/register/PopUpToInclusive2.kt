/*
 * Pop-up settings that remove the popUpTo target itself along with every entry above it.
 */
package app.register

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
