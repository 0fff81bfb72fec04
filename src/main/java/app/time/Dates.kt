package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The calendar date of this instant in the device's time zone.
 */
fun Instant.toDate(): LocalDate = toLocalDateTime(TimeZone.currentSystemDefault()).date
