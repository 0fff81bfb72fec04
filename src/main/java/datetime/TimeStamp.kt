package datetime

/**
 * A point in time, as the history list and the symptom intents carry it.
 */
typealias TimeStamp = kotlinx.datetime.Instant
