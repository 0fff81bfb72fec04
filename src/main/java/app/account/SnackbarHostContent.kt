/*
 * Stores SnackbarHost's host state, modifier and flags, then calls SnackbarHost with the Composer
 * passed to invoke.
 */
package app.account

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Forwards the snackbar host state and modifier to SnackbarHost. */
internal class SnackbarHostContent(
    val snackbarHost: SnackbarHostState,
    val modifier: Modifier,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // p2 is ignored; changed is forwarded with bit 0 set, so 10 becomes 11, and defaultMask is
        // forwarded as is.
        SnackbarHost(
            snackbarHost,
            modifier,
            p1,
            updateChangedFlags(changed or 0b0001),
            defaultMask,
        )
    }
}
