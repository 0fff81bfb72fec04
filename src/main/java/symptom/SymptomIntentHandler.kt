/*
 * Dispatches symptom intents to SymptomActions and folds the resulting events into history state.
 * process picks one action per intent type and returns that action's event flow. reduce then hands
 * each event, together with SymptomBundleMapper, to the shared reduce extension.
 */
package symptom

import app.history.HistoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import mvi.Intent
import mvi.MviEvent
import mvi.MviIntentContext
import mvi.MviState
import mvi.Processor
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import reducer.reduce

internal class SymptomIntentHandler(
    private val actions: SymptomActions
) : Processor<MviState<HistoryState>>, KoinComponent {

    /**
     * Clear and dismiss both start a new log with true, and save starts one with false. Add and
     * edit both save, differing only in the id (0 for add) and the final flag. A missing date-time
     * becomes the current instant, and missing lists become empty.
     */
    override suspend fun process(
        intent: Intent,
        context: MviIntentContext
    ): Flow<Any> {
        // Any intent that is not a SymptomIntent throws ClassCastException here; a SymptomIntent
        // subtype not listed gives no events.
        return when (val x = intent as SymptomIntent) {
            is CreateSymptomEntry -> actions.loadSymptomLog(x.symptomId)
            is ClearSymptomsAction -> actions.startNewLog(true)
            is DismissAction -> actions.startNewLog(true)
            is SaveSymptomEntry -> actions.startNewLog(false)
            is SetSymptomType -> actions.setSymptomType(x.value, x.isSelected, x.isOther)
            is SetSymptomActivity -> actions.setSymptomActivity(x.value, x.isSelected, x.isOther)
            is SetSymptomDuration -> actions.setSymptomDuration(x.value)
            is SetSymptomDateTime -> actions.setSymptomDateTime(x.value)
            is AddSymptomEntry -> actions.saveSymptomLog(0L, x.symptomList.orEmpty().map { it.value }, x.activityList.orEmpty().map { it.value }, x.duration, x.symptomDatetime ?: Clock.System.now(), false)
            is EditSymptomEntry -> actions.saveSymptomLog(x.symptomId, x.symptomList.orEmpty().map { it.value }, x.activityList.orEmpty().map { it.value }, x.duration, x.symptomDatetime ?: Clock.System.now(), true)
            is DeleteSymptomEntry -> actions.deleteSymptomLog(x.symptomId)
            is ResetEntriesAction -> actions.observeSymptoms()
            else -> emptyFlow()
        }
    }

    override fun reduce(
        state: MviState<HistoryState>,
        event: MviEvent<*>
    ): MviState<HistoryState> {
        // Because SymptomBundleMapper is used, an event carrying anything other than a
        // SymptomBundle maps to null.
        return state.reduce<HistoryState>(event, SymptomBundleMapper)
    }



}
