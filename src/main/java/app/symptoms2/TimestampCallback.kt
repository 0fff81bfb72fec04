/*
 * Zero-argument callback that passes the entry's timestamp to onValueChanged each time it runs.
 */
package app.symptoms2

class TimestampCallback(
    private val onValueChanged: (Long?) -> Unit,
    private val dateState: HistoryRowWithDevice
) : () -> Unit {
    override fun invoke() {
        dateState.timestamp.let(onValueChanged)
    }
}
