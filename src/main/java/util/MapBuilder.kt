package util

import time.TimeStamp

/**
 * Turns the server's date-time strings (ISO-8601 with offset, e.g. 2024-05-01T10:15:30Z, as the
 * history table keeps them too) into TimeStamps.
 */
object MapBuilder {
    fun toTimeStamp(value: String): TimeStamp = TimeStamp.parse(value)

    fun parseDateTime(value: String): TimeStamp = TimeStamp.parse(value)
}
