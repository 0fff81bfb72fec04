/* Stand-in for compose-material-dialogs' time picker (see ../../MaterialDialog.kt): Material 3's TimePicker. */
package com.vanpra.composematerialdialogs.datetime.time

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.PickerContent
import java.time.LocalTime

/** Starts at [initialTime]; OK hands the chosen time to [onTimeChange], and only a time in [timeRange] can be taken. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialogScope.timepicker(
    initialTime: LocalTime = LocalTime.now(),
    timeRange: ClosedRange<LocalTime> = LocalTime.MIN..LocalTime.MAX,
    onTimeChange: (LocalTime) -> Unit = {},
) {
    val state = rememberTimePickerState(initialTime.hour, initialTime.minute)
    val chosen = { LocalTime.of(state.hour, state.minute) }
    picker = PickerContent({ chosen() in timeRange }, { onTimeChange(chosen()) }, null) { TimePicker(state) }
}
