/*
 * Writes each date it receives into dateState, replacing the earlier value, including null.
 */
package app.register

import java.time.LocalDate

class DateSetterAction(private val dateState: h1.n1_2<LocalDate?>) : Function1<LocalDate, Unit> {
    override fun invoke(newValue: LocalDate) {
        dateState.value = newValue
    }
}
