/*
 * Forwards each DurationItem it receives, unchanged, to the wrapped callback, once per invoke.
 */
package app.symptoms2

import symptom.DurationItem

class EntryConsumer(
    private val onEntry: (DurationItem) -> Unit,
) : (DurationItem) -> Unit {
    override fun invoke(entry: DurationItem) {
        onEntry.invoke(entry)
    }
}
