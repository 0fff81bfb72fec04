/*
 * Forwards each Long passed to invoke, unchanged, to the wrapped callback.
 */
package app.symptoms2

class MillisConsumer(
    private val onMillis: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        onMillis.invoke(millis)
    }
}
