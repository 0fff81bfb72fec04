package app.account2

import com.brisatro.myzio.android.common.parseDate
import java.time.format.DateTimeFormatter

/**
 * Submits the birthdate as three raw strings plus the parsed full text.
 */
class SubmitDateAction(
    val onSubmit: (String, String, String, qg.e_2) -> Unit,
    val year: h1.n1_2<String>,
    val month: h1.n1_2<String>,
    val day: h1.n1_2<String>,
    val birthdateText: h1.n1_2<String>
) : Function0<Unit> {
    /**
     * All four states are read at click time. Year, month and day pass through unchecked, while
     * only birthdateText goes through parseDate.
     */
    override fun invoke() {
        val formatter: DateTimeFormatter = birthdateFormatter
        onSubmit(
            year.value,
            month.value,
            day.value,
            parseDate(birthdateText.value)
        )
    }
}
