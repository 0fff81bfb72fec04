/*
 * Holds ContinueButton's arguments so it can be called again later with whatever Composer is
 * passed in.
 */
package app.account

import androidx.compose.runtime.Composer
import app.di.Navigator

internal class BiometricPermissionContent(
    val enabled: Boolean,
    val navigator: Navigator,
    val onDismiss: () -> Unit,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is unused; changed gets its lowest bit set first, so 4 becomes 5.
        ContinueButton(
            enabled,
            navigator,
            onDismiss,
            p1,
            updateChangedFlags(changed or 0b0001),
            defaultMask,
        )
    }
}
