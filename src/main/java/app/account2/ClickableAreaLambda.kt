package app.account2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry

/**
 * Destination content showing CancelButton, with the entry's route set as semantics.
 */
internal class ClickableAreaLambda(
    private val callback: () -> Unit,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        state: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The route semantics throw if the entry's destination has no route.
        val modifier = Modifier.semantics(false, SemanticsLambda(state))
        composer.startReplaceableGroup(1157296644)
        val callback = this.callback
        // The wrapper is rebuilt only when callback changes. Until then CancelButton gets the same
        // instance on every recomposition.
        val invalid = composer.changed(callback)
        var rememberedValue = composer.rememberedValue()
        if (invalid || rememberedValue === Composer.Empty) {
            rememberedValue = InvokeCallbackLambda2(callback)
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        CancelButton(
            modifier,
            rememberedValue as Function0<Unit>,
            composer,
            0,
            0
        )
    }
}
