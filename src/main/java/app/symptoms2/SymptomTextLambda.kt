/*
 * Wraps SymptomsDialog.SymptomInfoSection as a (Composer, Int) function using the stored text,
 * header and flags, with the lowest flag bit set.
 */
package app.symptoms2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SymptomTextLambda(val text: String,
                        val header: String,
                        val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SymptomsDialog.SymptomInfoSection(this.text, header, p1, updateChangedFlags(this.flags or 1))
    }
}
