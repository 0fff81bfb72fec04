/*
 * History state shown when no list is available, with an image, a message and optional counts.
 */
package app.history

import app.di.ActionLabel
import app.di.StatusKind
import provider.LabelResolver
import provider.TextValue

data class HistoryNotAvailable(
    val image: ActionLabel,
    val message: LabelResolver,
    val symptomCount: Int?,
    val buttonPressCount: Int?
) : HistoryState() {
    /**
     * Takes a TextValue message and sets the image to StatusKind.EMPTY_STATE.
     */
    constructor(message: TextValue, symptomCount: Int?, buttonPressCount: Int?) :
        this(StatusKind.EMPTY_STATE, message, symptomCount, buttonPressCount)
}
