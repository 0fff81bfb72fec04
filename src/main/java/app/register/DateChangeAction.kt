/*
 * Passes the current dateState value to onDateSelected, and skips the call while that value is
 * null.
 */
package app.register

import java.time.LocalDate

class DateChangeAction(
    val dateState: h1.n1_2<LocalDate?>,
    val onDateSelected: Function1<LocalDate, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        dateState.value?.let(onDateSelected)
    }
}
