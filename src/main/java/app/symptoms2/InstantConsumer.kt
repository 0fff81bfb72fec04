/*
 * Forwards each Instant passed to invoke, unchanged, to the wrapped callback.
 */
package app.symptoms2

import java.time.Instant

class InstantConsumer(
    private val onInstant: (Instant) -> Unit,
) : (Instant) -> Unit {
    override fun invoke(instant: Instant) {
        onInstant.invoke(instant)
    }
}
