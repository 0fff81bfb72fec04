package mvi

/**
 * Marker for the intents a store dispatches.
 */
interface MviIntent

typealias Intent = MviIntent

typealias Intent2 = MviIntent
