package util

import time.TimeStamp

/**
 * Turns the server's date-time strings into TimeStamps.
 */
object MapBuilder {
    /** An ISO-8601 date-time with offset, e.g. 2024-05-01T10:15:30Z. */
    fun toTimeStamp(value: String): TimeStamp = TimeStamp.parse(value)
}
