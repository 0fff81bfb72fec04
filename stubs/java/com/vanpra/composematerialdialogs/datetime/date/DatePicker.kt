/* Stand-in for compose-material-dialogs' date picker (see ../../MaterialDialog.kt): Material 3's DatePicker. */
package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.PickerContent
import java.time.LocalDate

private const val DAY_MILLIS = 86_400_000L

/** Offers the days [allowedDateValidator] takes, from [initialDate]; OK hands the chosen day to [onDateChange]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialogScope.datepicker(
    initialDate: LocalDate = LocalDate.now(),
    title: String? = null,
    allowedDateValidator: (LocalDate) -> Boolean = { true },
    onDateChange: (LocalDate) -> Unit = {},
) {
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.toEpochDay() * DAY_MILLIS,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) =
                allowedDateValidator(LocalDate.ofEpochDay(Math.floorDiv(utcTimeMillis, DAY_MILLIS)))
        },
    )
    val chosen = { state.selectedDateMillis?.let { LocalDate.ofEpochDay(Math.floorDiv(it, DAY_MILLIS)) } }
    // Without a title argument the dialog shows no title, whereas the library's datepicker
    // defaults its title to "SELECT DATE".
    picker = PickerContent({ chosen() != null }, { chosen()?.let(onDateChange) }, title) {
        DatePicker(state, title = null)
    }
}
