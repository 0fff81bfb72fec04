/*
 * Builds the column for entering a symptom's date and time: a connectivity banner, a duration row
 * and a symptoms panel. It also sets up a date dialog and a time dialog that both edit one
 * Instant. Each dialog reads that Instant in the system time zone and reports a new one through
 * onDateTimeChanged. The caller must feed the result back as inputDateTime, or later picks start
 * from the old value. Both dialog states are handed to DurationItemContent, and setting a state's
 * showing flag opens its dialog.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import com.vanpra.composematerialdialogs.datetime.time.timepicker
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import app.di.ConnectivityMonitor
import org.koin.androidx.compose.get
import symptom.DurationItem
import theme.LocalDimensions
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * DateTimeFormatter is immutable, so one shared top-level instance serves every caller; output
 * follows the default locale.
 */
val longDateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
val shortTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

/**
 * ## DatePickerDialog
 */
@Composable
internal fun DatePickerDialog(
    dialogState: MaterialDialogState,
    minDate: LocalDate,
    maxDate: LocalDate,
    date: LocalDate,
    onDateSelected: (LocalDate) -> Unit
) {
    MaterialDialog(
        dialogState = dialogState,
        buttons = ComposableCache.confirmButtons
    ) {
        // minDate and maxDate are passed to DateRangeFilter as the allowed-date validator, and
        // each picked day goes straight to onDateSelected.
        datepicker(
            initialDate = date,
            allowedDateValidator = DateRangeFilter(startDate = minDate, endDate = maxDate),
            onDateChange = onDateSelected
        )
    }
}

/**
 * ## TimePickerDialog
 */
@Composable
internal fun TimePickerDialog(
    dialogState: MaterialDialogState,
    time: LocalTime = LocalTime.MAX,
    onTimeSelected: (LocalTime) -> Unit
) {
    MaterialDialog(
        dialogState = dialogState,
        buttons = ComposableCache.confirmButtonsAlt
    ) {
        // The range starts at midnight, so the default LocalTime.MAX allows the whole day.
        timepicker(
            timeRange = LocalTime.MIN..time,
            onTimeChange = onTimeSelected
        )
    }
}

/**
 * ## DateTimePicker
 */
@Composable
internal fun DateTimePicker(
    minDate: LocalDate,
    maxDate: LocalDate,
    inputDateTime: Instant,
    durationItems: List<DurationItem>,
    onDateTimeChanged: (Instant) -> Unit,
    onDurationChanged: (DurationItem) -> Unit,
    monitor: ConnectivityMonitor = get()
) {
    // minDateState opens the date dialog and maxDateState opens the time dialog.
    val minDateState = rememberMaterialDialogState()
    val maxDateState = rememberMaterialDialogState()
    // Both dialogs convert back with the same zone, so a pick keeps the part of the wall-clock
    // time it did not change.
    val localInputDateTime = LocalDateTime.ofInstant(inputDateTime, ZoneId.systemDefault())
    // Collected as state so the banner recomposes when connectivity changes.
    val connectedState = monitor.isConnected.collectAsState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            HeaderItemContent(connectedState)
        }

        item { DurationItemContent(localInputDateTime, minDateState, maxDateState) }

        item { SymptomsPanel(durationItems = durationItems, onDurationChanged = onDurationChanged) }
    }

    DatePickerDialog(
        dialogState = minDateState,
        minDate = minDate,
        maxDate = maxDate,
        date = localInputDateTime.toLocalDate()
    ) { selected: LocalDate ->
        // A selected day whose time of day would lie in the future is clamped to now
        val now = LocalDateTime.now()
        // The picked day keeps the current time of day. For example, at 10:00 today with an input
        // time of 14:30, picking today gives 14:30 today; that is after now, so 10:00 today is
        // sent instead.
        val localDateTime = LocalDateTime.of(selected, localInputDateTime.toLocalTime())
        val maxDateTime =
            if (localDateTime.isAfter(now)) {
                now
            } else {
                localDateTime
            }
        val newInstant = maxDateTime.atZone(ZoneId.systemDefault()).toInstant()
        onDateTimeChanged(newInstant)
    }

    // The time is capped only when the input date equals maxDate. For example, at 09:15 with
    // maxDate today, the range is 00:00..09:15; any other day allows times up to
    // 23:59:59.999999999.
    val maxTime =
        if (localInputDateTime.toLocalDate() == maxDate) LocalTime.now() else LocalTime.MAX
    TimePickerDialog(
        dialogState = maxDateState,
        time = maxTime,
    ) { selected: LocalTime ->
        val newInstant = LocalDateTime.of(localInputDateTime.toLocalDate(), selected)
            .atZone(ZoneId.systemDefault())
            .toInstant()
        // The date stays unchanged and only the time of day is replaced.
        onDateTimeChanged(newInstant)
    }
}
