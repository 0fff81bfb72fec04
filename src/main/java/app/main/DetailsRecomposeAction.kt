/*
 * Replays an ActionCard call when Compose recomposes its scope. The instance captures the card's
 * arguments and flags, and invoke passes them back together with the composer it receives.
 */
package app.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.di.ButtonAction
import app.dashboard.PackageCardModel

class DetailsRecomposeAction(
    private val details: PackageCardModel,
    private val modifier: Modifier,
    private val onItemClick: (ButtonAction) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        recomposeVersion: Int,
    ) {
        // ORing 1 sets the lowest changed bit, which Compose reads as a forced call, so ActionCard
        // runs again instead of skipping on unchanged parameters.
        ActionCard(
            details = details,
            modifier = modifier,
            onItemClick = onItemClick,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags,
        )
    }
}
