/*
 * Captures LoginButton's arguments and calls it with whichever Composer it receives.
 */
package app.account

import androidx.compose.runtime.Composer

internal class PermissionDialogContent(
    val enabled: Boolean,
    val onAction: () -> Unit,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is unused; changed is sent with bit 0 set, so 0 becomes 1.
        LoginButton(
            enabled,
            onAction,
            p1,
            updateChangedFlags(changed or 0b0001),
            defaultMask,
        )
    }
}
