package app.symptoms2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.n_2
import app.ui.stringResourceOf
import com.brisatro.myzio.android.R

object SymptomsComposables {

    val symptomsInfoContent = composableLambdaInstance(2032262005, false, SymptomsInfoItemContent)

    object SymptomsInfoItemContent : (LazyItemScope, Composer, Int) -> Unit {
        override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            // Skips only when Compose reports the inputs unchanged and the composer allows
            // skipping; otherwise the section is drawn again.
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-2055515805)
                val title = n_2.e(R.string.symptoms_info_title_symptoms, composer, -2055515805)
                val description = stringResourceOf(R.string.symptoms_info_description_symptoms, composer)
                composer.endReplaceableGroup()
                // Passing 0 leaves the section to work out for itself whether its inputs changed.
                SymptomInfoSection(title, description, composer, 0)
            }
        }
    }

}
