package app.register

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/*
 * The start-date dialog under the names StartDateScreen calls (a dialog state, its buttons and a
 * date picker that only offers the allowed dates), drawn with Material 3's date picker dialog.
 */

private const val DAY_MILLIS = 86_400_000L

class MaterialDialogState {
    var showing by mutableStateOf(false)
        private set

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(): MaterialDialogState = remember { MaterialDialogState() }

class MaterialDialogButtons {
    internal var positive = ""
    internal var negative = ""

    fun positiveButton(text: String) {
        positive = text
    }

    fun negativeButton(text: String) {
        negative = text
    }
}

class MaterialDialogScope {
    internal var picker: DatePickerRequest? = null

    fun datepicker(
        initialDate: LocalDate,
        title: String,
        allowedDateValidator: (LocalDate) -> Boolean,
        onDateChange: (LocalDate) -> Unit,
    ) {
        picker = DatePickerRequest(initialDate, title, allowedDateValidator, onDateChange)
    }
}

class DatePickerRequest(
    val initialDate: LocalDate,
    val title: String,
    val allowed: (LocalDate) -> Boolean,
    val onDateChange: (LocalDate) -> Unit,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState,
    buttons: @Composable MaterialDialogButtons.() -> Unit,
    content: @Composable MaterialDialogScope.() -> Unit,
) {
    if (!dialogState.showing) return
    val labels = MaterialDialogButtons().apply { buttons() }
    val picker = MaterialDialogScope().apply { content() }.picker ?: return
    val state = rememberDatePickerState(
        initialSelectedDateMillis = picker.initialDate.toEpochDay() * DAY_MILLIS,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) =
                picker.allowed(LocalDate.ofEpochDay(Math.floorDiv(utcTimeMillis, DAY_MILLIS)))
        },
    )
    DatePickerDialog(
        onDismissRequest = { dialogState.hide() },
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let { picker.onDateChange(LocalDate.ofEpochDay(Math.floorDiv(it, DAY_MILLIS))) }
                dialogState.hide()
            }) { Text(labels.positive) }
        },
        dismissButton = { TextButton(onClick = { dialogState.hide() }) { Text(labels.negative) } },
    ) {
        DatePicker(state, title = { Text(picker.title, Modifier.padding(start = 24.dp, top = 16.dp)) })
    }
}

/** The start-date screen's spacing: H100 around the screen, M100 above and beside the text. */
class M3Dimens(val H100: androidx.compose.ui.unit.Dp = 24.dp, val M100: androidx.compose.ui.unit.Dp = 16.dp)

internal val LocalM3Dimens = androidx.compose.runtime.staticCompositionLocalOf { M3Dimens() }
