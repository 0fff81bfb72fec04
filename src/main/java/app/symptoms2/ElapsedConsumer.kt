/*
 * Forwards each Long passed to invoke, unchanged, to the wrapped callback.
 */
package app.symptoms2

class ElapsedConsumer(
    private val onElapsed: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(elapsed: Long) {
        onElapsed.invoke(elapsed)
    }
}
