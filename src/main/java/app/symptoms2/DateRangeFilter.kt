/*
 * Tests whether a date lies between startDate and endDate, counting both boundary days as inside.
 */
package app.symptoms2

import java.time.LocalDate

class DateRangeFilter(
    private val startDate: LocalDate,
    private val endDate: LocalDate
) : (LocalDate) -> Boolean {
    override fun invoke(date: LocalDate): Boolean {
        return !date.isBefore(startDate) && !date.isAfter(endDate)
    }
}
