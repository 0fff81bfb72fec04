package bd

import kotlinx.datetime.Instant

/**
 * The ISO-8601 text of this instant, the form of the symptom's date-time on the server and in the
 * history table (Instant.parse reads it back).
 */
fun Instant.format(): String = toString()
