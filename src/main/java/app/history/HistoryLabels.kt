package app.history

import com.brisatro.myzio.android.R
import resources.ScaleCalculator

// String resource ids of the history texts, read as ScaleCalculator.<name> like the others.

val ScaleCalculator.NO_SERIAL_NUMBER_MESSAGE: Int get() = R.string.history_no_serial_number_message

val ScaleCalculator.NO_HISTORY_MESSAGE: Int get() = R.string.history_no_history_message

val ScaleCalculator.BUTTON_PRESS_LABEL: Int get() = R.string.history_button_press_label

val ScaleCalculator.OTHER_SYMPTOM_LABEL: Int get() = R.string.history_other_symptom_label
