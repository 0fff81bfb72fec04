package app.main

import app.dashboard.TipDetails
import api.AlertType

/**
 * Binds one tip, so each card reports its own alert type.
 */
class VideoItemAction(
    private val onSelect: (AlertType) -> Unit,
    private val item: TipDetails
) : () -> Unit {
    /**
     * Invokes the selection callback with the tip's type.
     */
    override fun invoke() {
        val type = item.alertType
        onSelect.invoke(type)
    }
}
