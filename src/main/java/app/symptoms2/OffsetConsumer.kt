/*
 * Forwards each Long passed to invoke, unchanged, to the wrapped callback.
 */
package app.symptoms2

class OffsetConsumer(
    private val onOffset: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(offset: Long) {
        onOffset.invoke(offset)
    }
}
