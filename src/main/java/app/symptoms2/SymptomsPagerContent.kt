package app.symptoms2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.resources.ScaleCalculator
import com.google.accompanist.pager.PagerScope
import com.brisatro.myzio.android.R
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDate
import symptom.DurationItem
import symptom.SymptomEntryAvailable
import symptom.SymptomItem
import java.time.Instant

/**
 * Page content for the pager. Page 0 shows the first symptom menu, page 1 the second, page 2 the
 * date and duration picker, and any other page shows nothing.
 */
class SymptomsPagerContent(
    private val data: SymptomEntryAvailable,
    private val onSymptom1Change: (SymptomItem) -> Unit,
    // Part of the constructor signature; not used.
    changed: Int,
    private val selectionState: MutableState<Boolean>,
    private val onSymptom2Change: (SymptomItem) -> Unit,
    private val onDateChange: (Instant) -> Unit,
    private val onEntryChange: (DurationItem) -> Unit,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The page is compared with the last composition only when the caller left those flag bits
        // unset. The result decides whether this call may be skipped.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(page)) 0x20 else 0x10)
        }
        // Skips when the page and the other flags are unchanged and the composer allows it.
        if ((dirty and 0x2D1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // Each page opens its own replaceable group, so switching pages never reuses slots
            // written by another page.
            if (page == 0) {
                composer.startReplaceableGroup(1029382472)
                composer.startReplaceableGroup(-2055515805)
                val title = ScaleCalculator.getString(R.string.log_symptoms_1_heading, composer)
                composer.endReplaceableGroup()
                val list = data.symptoms1
                // The handler is rebuilt only when onSymptom1Change is a different instance, so
                // MenuList keeps receiving the same lambda across recompositions.
                composer.startReplaceableGroup(1157296644)
                val localState = onSymptom1Change
                val changedInstance = composer.changed(localState)
                var localValue: Any? = composer.rememberedValue()
                if (changedInstance || localValue == empty) {
                    localValue = MenuItemSelectHandler(localState)
                    composer.updateRememberedValue(localValue)
                }
                composer.endReplaceableGroup()
                val handler = localValue as (SymptomItem) -> Unit
                composer.startReplaceableGroup(1157296644)
                // A ListHolder is remembered per selectionState. Only page 0 passes it, and page 1
                // passes null in that position.
                val disabled = selectionState
                val disabledChanged = composer.changed(disabled)
                var selectionValue: Any? = composer.rememberedValue()
                if (disabledChanged || selectionValue == empty) {
                    selectionValue = ListHolder(disabled)
                    composer.updateRememberedValue(selectionValue)
                }
                composer.endReplaceableGroup()
                MenuList(title, list, handler, selectionValue as () -> Unit, null, composer, 64, 0x10)
                composer.endReplaceableGroup()
            } else if (page == 1) {
                composer.startReplaceableGroup(1029382915)
                composer.startReplaceableGroup(-2055515805)
                val title = ScaleCalculator.getString(R.string.log_symptoms_2_heading, composer)
                composer.endReplaceableGroup()
                val list2 = data.symptoms2
                composer.startReplaceableGroup(1157296644)
                val localState2 = onSymptom2Change
                val changedInstance2 = composer.changed(localState2)
                var listener: Any? = composer.rememberedValue()
                if (changedInstance2 || listener == empty) {
                    listener = MenuItemSelectListener(localState2)
                    composer.updateRememberedValue(listener)
                }
                composer.endReplaceableGroup()
                val listenerTyped = listener as (SymptomItem) -> Unit
                MenuList(title, list2, listenerTyped, null, null, composer, 64, 0x18)
                composer.endReplaceableGroup()
            } else if (page == 2) {
                composer.startReplaceableGroup(1029383287)
                // DateTimePicker takes java.time values, so the kotlinx dates and time are
                // converted before the call.
                val date = data.startDate.toJavaLocalDate()
                val date2 = data.endDate.toJavaLocalDate()
                val press = data.time.toJavaInstant()
                val lastMark = data.durations
                // Both picker callbacks are remembered separately, each rebuilt only when its own
                // source callback changes.
                composer.startReplaceableGroup(1157296644)
                val callback = onDateChange
                val callbackChanged = composer.changed(callback)
                var instantConsumer: Any? = composer.rememberedValue()
                if (callbackChanged || instantConsumer == empty) {
                    instantConsumer = InstantConsumer(callback)
                    composer.updateRememberedValue(instantConsumer)
                }
                composer.endReplaceableGroup()
                val instantListener = instantConsumer as (Instant) -> Unit
                composer.startReplaceableGroup(1157296644)
                val callback2 = onEntryChange
                val callback2Changed = composer.changed(callback2)
                var entryConsumer: Any? = composer.rememberedValue()
                if (callback2Changed || entryConsumer == empty) {
                    entryConsumer = EntryConsumer(callback2)
                    composer.updateRememberedValue(entryConsumer)
                }
                composer.endReplaceableGroup()
                val entryListener = entryConsumer as (DurationItem) -> Unit
                DateTimePicker(date, date2, press, lastMark, instantListener, entryListener, null, composer, 4680, 0x40)
                composer.endReplaceableGroup()
            } else {
                // An unknown page still opens and closes an empty group, which keeps the group
                // structure the same for every page value.
                composer.startReplaceableGroup(1029383817)
                composer.endReplaceableGroup()
            }
        }
    }
}
