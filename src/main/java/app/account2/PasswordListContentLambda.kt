package app.account2

import account.MonitorDetails
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import monitor.MonitorEvent
import ui.ModifierPadding

internal class PasswordListContentLambda(
    private val items: List<MonitorDetails>,
    private val selected: MonitorDetails,
    private val onSelect: (MonitorEvent) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The list renders unless the force bit is clear, the parameter reads as same, and the
        // composer can skip.
        if ((changed and 0x000B) != 2 || !composer.skipping) {
            // Each run builds a fresh PasswordListLambda holding the current items, selection and
            // handler, so the list reflects the latest values.
            u0.e_2.a(
                t0.p1_2.f(ModifierPadding.padding(Modifier, 20)),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                PasswordListLambda(
                    items = items,
                    selected = selected,
                    onSelect = onSelect
                ),
                composer,
                6,
                254
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
