package app.mvi

import mvi.MviEvent
import mvi.map as mviMap

/**
 * The status repository's name for MviEvent: Loading is MviEvent.Idle and Failure is
 * MviEvent.Failed.
 */
typealias Resource<T> = MviEvent<T>

fun <T, V> Resource<T>.map(transform: (T) -> V): Resource<V>? = mviMap(transform)
