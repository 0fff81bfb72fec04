/*
 * Stores DateField's arguments and repeats StartDateScreen.DateField with each given composer;
 * changed is ORed with 1 and run through a1.o0_2.L0, while defaults passes unchanged.
 */
package app.register

import h1.i_2
import java.time.LocalDate

class DatePickerContent(
    val modifier: t1.f,
    val label: String,
    val date: LocalDate,
    val onDateChange: Function1<LocalDate, Unit>,
    val changed: Int,
    val defaults: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, unused: Int) {
        StartDateScreen.DateField(
            modifier,
            label,
            date,
            onDateChange,
            composer,
            a1.o0_2.L0(changed or 1),
            defaults,
        )
    }
}
