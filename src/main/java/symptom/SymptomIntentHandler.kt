package symptom

import app.history.HistoryState
import ig.c_2
import mvi.Intent
import mvi.MviEvent
import mvi.MviIntentContext
import mvi.MviState
import mvi.Processor
import qh.a_2
import reducer.reduce

internal class SymptomIntentHandler(
    private val actions: SymptomActions
) : Processor<MviState<HistoryState>>, a_2 {

    override suspend fun process(
        intent: Intent,
        context: MviIntentContext
    ): c_2 {
        // Any intent that is not a SymptomIntent throws ClassCastException here. With no else
        // branch, a new SymptomIntent subtype will not compile until handled.
        return when (val x = intent as SymptomIntent) {
            is CreateSymptomEntry -> actions.deleteSymptomLog(x.symptomId)
            is ClearSymptomsAction -> actions.startNewLog(true, context)
            is DismissAction -> actions.startNewLog(false, context)
            is SetSymptomType -> actions.setSymptomType(x.value, x.isSelected, x.isOther)
            is SymptomSelection -> actions.setSymptomActivity(x.value, x.isSelected, x.isOther)
            is SetSymptomDuration -> actions.setSymptomDuration(x.value)
            is SetSymptomDateTime -> actions.setSymptomDateTime(x.value)
            is AddSymptomEntry -> actions.saveSymptomLog(0L, null, null, 0, null, false)
            is EditSymptomEntry -> actions.saveSymptomLog(0L, null, null, 0, null, false)
            is DeleteSymptomEntry -> actions.loadSymptomLog(x.symptomId)
            is ResetEntriesAction -> actions.observeSymptoms()
        }
    }

    override fun reduce(
        state: MviState<HistoryState>,
        event: MviEvent
    ): MviState<HistoryState> {
        // SymptomBundleMapper turns each event into a state; non-bundle payloads give null.
        return state.reduce<HistoryState>(event, SymptomBundleMapper)
    }



}
