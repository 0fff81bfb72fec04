package symptom

import app.di.Cta
import app.history.HistoryState
import provider.LabelResolver

/**
 * The entry was sent: the screen closes and shows label.
 */
data class ExitWithMessage(val label: LabelResolver?) : HistoryState()

/**
 * The entry could not be sent now: a dialog with heading, label and cta.
 */
data class ErrorMessage(val heading: LabelResolver, val label: LabelResolver, val cta: Cta?) : HistoryState()

typealias PreparingSymptomChanges = ExitWithMessage

typealias LoadSymptomEntryError = ErrorMessage
