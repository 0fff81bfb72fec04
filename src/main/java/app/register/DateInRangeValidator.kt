/*
 * Accepts only dates strictly between StartDateScreen.minDate and maxDate, so either bound itself
 * returns false.
 */
package app.register

import java.time.LocalDate

object DateInRangeValidator : Function1<LocalDate, Boolean> {
    override fun invoke(localdate: LocalDate): Boolean {
        return localdate.isAfter(StartDateScreen.minDate) && localdate.isBefore(StartDateScreen.maxDate)
    }
}
