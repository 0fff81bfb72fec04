/*
 * Renders ProfileFormScreen with a FormState holding a fixed sample AccountProfile and a second
 * FormState holding null. The body is skipped when p2 masked with 0xb equals 2 and p1.s() is true.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import java.time.DateTimeException
import java.time.LocalDate
import mvi.FormState
import app.profile.AccountProfile

internal object FormPreviewLambda : Lambda<Unit>(2), (h1.i_2, Int) -> Unit {
    override fun invoke(p1: h1.i_2, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.s())
            p1.x()
        else
            run<Unit> {
                val emptyState = FormState(null, 7)
                // The year, month and day are fixed and valid, so the catch path is not taken. Any
                // DateTimeException would be rethrown as IllegalArgumentException.
                val localDate = try {
                    LocalDate.of(
                        1975,
                        10,
                        10
                    )
                } catch (e: DateTimeException) {
                    throw IllegalArgumentException(e)
                }
                // AccountProfile takes a kotlinx.datetime date, so the java.time value is
                // converted here.
                val birthDate = kotlinx.datetime.LocalDate(localDate)
                val account = AccountProfile(
                    "Jane", "Sample", false, "jane.sample@mail.example", birthDate, "", false, false, false, ""
                )
                ProfileFormScreen(
                    FormState(account, 6),
                    emptyState,
                    null, null, null, null, null,
                    p1, 72, 124
                )
            }
    }
}
