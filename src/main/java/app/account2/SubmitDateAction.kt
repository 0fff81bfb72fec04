package app.account2

import androidx.compose.runtime.MutableState
import com.brisatro.myzio.android.common.parseDate

/**
 * Submits first name, last name and username as typed plus the parsed birthdate text.
 */
class SubmitDateAction(
    val onSubmit: (String, String, String, kotlinx.datetime.LocalDate) -> Unit,
    val year: MutableState<String>,
    val month: MutableState<String>,
    val day: MutableState<String>,
    val birthdateText: MutableState<String>
) : Function0<Unit> {
    /**
     * All four states are read at click time. The names pass through unchecked, while only
     * birthdateText goes through parseDate.
     */
    override fun invoke() {
        onSubmit(
            year.value,
            month.value,
            day.value,
            parseDate(birthdateText.value)
        )
    }
}
