package status

import app.di.ActionLabel

/**
 * The monitor has fallen off; shown with its own icon (StatusIcons).
 */
object FellOffState : ActionLabel {
    override val text: String? = null
}
