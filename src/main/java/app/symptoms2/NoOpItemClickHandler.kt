/*
 * A shared DurationItem callback that ignores every item passed to it.
 */
package app.symptoms2

import symptom.DurationItem

object NoOpItemClickHandler : (DurationItem) -> Unit {
    override fun invoke(item: DurationItem) {
        // No-op
    }
}
