/*
 * Maps an event's data: successes and disconnected failures become successes, connected failures
 * pass through unchanged, and other events give null.
 */
package mvi

fun <T, V> MviEvent<T>.map(transform: (T) -> V): MviEvent<V>? =
    when (this) {
        is MviEvent.Succeeded -> MviEvent.success(transform(data))
        is MviEvent.Failed -> if (!connected) {
            MviEvent.success(transform(null as T))
        } else {
            this
        }
        else -> null
    }
