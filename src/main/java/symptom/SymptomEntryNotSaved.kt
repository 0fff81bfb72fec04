/*
 * A history state that also acts as an ActionProvider, supplying a heading, a message and two
 * call-to-action buttons. An optional entry state is carried alongside. The mapper builds it for
 * the validation-options status.
 */
package symptom

import app.di.ActionLabel
import app.di.ActionProvider
import app.di.Cta
import app.history.HistoryState
import provider.TextValue

class SymptomEntryNotSaved(
    override val heading: TextValue?,
    override val message: TextValue?,
    override val mainCta: Cta?,
    override val subCta: Cta?,
    val symptomEntry: SymptomEntryAvailable?
) : HistoryState(),
    ActionProvider {

    /**
     * Fixed at null for every instance, so it never changes equality, and it hashes as 0.
     */
    override val image: ActionLabel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomEntryNotSaved) return false

        if (image != other.image) return false
        if (heading != other.heading) return false
        if (message != other.message) return false
        if (mainCta != other.mainCta) return false
        if (subCta != other.subCta) return false
        if (symptomEntry != other.symptomEntry) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field is nullable, and a null one contributes 0 before the next multiply by 31.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (mainCta?.hashCode() ?: 0)
        result = 31 * result + (subCta?.hashCode() ?: 0)
        result = 31 * result + (symptomEntry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SymptomEntryNotSaved(image=$image, heading=$heading, message=$message, mainCta=$mainCta, subCta=$subCta, symptomEntry=$symptomEntry)"
    }

}
