/*
 * Picks the pager page body by index. Page 0 lists data.symptoms and page 1 lists data.activities,
 * each under its own heading through MenuList. Page 2 shows a DateTimePicker built from the
 * entry's dates and durations. Each callback is wrapped in an adapter that is remembered per
 * callback, so recomposition reuses one instance until the callback changes. Any page number other
 * than 0, 1 or 2 draws nothing.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDate
import symptom.DurationItem
import symptom.SymptomEntryAvailable
import symptom.SymptomItem
import java.time.Instant

@Composable
fun LogSymptomPageContent(
    page: Int,
    data: SymptomEntryAvailable,
    onSymptom1Change: (SymptomItem) -> Unit,
    selectionState: MutableState<Boolean>,
    onSymptom2Change: (SymptomItem) -> Unit,
    onDateChange: (Instant) -> Unit,
    onEntryChange: (DurationItem) -> Unit,
) {
    if (page == 0) {
        val title = stringResource(R.string.log_symptoms_1_heading)
        val list = data.symptoms
        val handler = remember(onSymptom1Change) { MenuItemSelectHandler(onSymptom1Change) }
        // The info action is remembered per selectionState. Only page 0 passes it, and page 1
        // passes null in that position.
        val selectionValue = remember(selectionState) { SymptomsShowAction(selectionState) }
        MenuList(title, list, handler, selectionValue)
    } else if (page == 1) {
        val title = stringResource(R.string.log_symptoms_2_heading)
        val list2 = data.activities
        val listenerTyped = remember(onSymptom2Change) { MenuItemSelectListener(onSymptom2Change) }
        MenuList(title, list2, listenerTyped, null)
    } else if (page == 2) {
        // Page 2 converts the kotlinx minDate, maxDate and symptomDateTime to java.time values
        // before passing them, with data.durations, to DateTimePicker.
        val date = data.minDate.toJavaLocalDate()
        val date2 = data.maxDate.toJavaLocalDate()
        val press = data.symptomDateTime.toJavaInstant()
        val lastMark = data.durations
        // Date changes arrive as an Instant and duration picks as a DurationItem, each through its
        // own remembered adapter.
        val instantListener = remember(onDateChange) { InstantConsumer(onDateChange) }
        val entryListener = remember(onEntryChange) { EntryConsumer(onEntryChange) }
        DateTimePicker(date, date2, press, lastMark, instantListener, entryListener)
    }
}
