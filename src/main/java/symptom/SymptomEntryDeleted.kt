/*
 * The history state shown after an entry is deleted. It holds only the message text, so two such
 * states are equal when their messages are.
 */
package symptom

import app.history.HistoryState
import provider.TextValue

class SymptomEntryDeleted(
    val message: TextValue
) : HistoryState() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomEntryDeleted) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "SymptomEntryDeleted(message=$message)"
    }

}
