/*
 * Replays a PrimaryButton call when its recompose scope is invalidated. It feeds the captured
 * modifier, onClose and flags back in with the composer that Compose supplies.
 */
package app.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ScreenRecomposeAction(
    private val modifier: Modifier,
    private val onClose: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        recomposeVersion: Int,
    ) {
        // ORing 1 marks the call as forced, so PrimaryButton runs again rather than skipping.
        PrimaryButton(
            modifier = modifier,
            onClose = onClose,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
