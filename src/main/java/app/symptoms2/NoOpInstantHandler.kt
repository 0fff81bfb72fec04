/*
 * A shared Instant callback that ignores every value passed to it.
 */
package app.symptoms2

import java.time.Instant

object NoOpInstantHandler : (Instant) -> Unit {
    override fun invoke(instant: Instant) {}
}
