/*
 * Holds composables for the symptoms info list. Its one function reads the symptoms title and
 * description strings from resources and shows them together as a single SymptomInfoSection.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R

object SymptomsComposables {

    // The header section of the symptoms info list.
    @Composable
    fun SymptomsInfoItemContent() {
                val title = stringResource(R.string.symptoms_info_title_symptoms)
                val description = stringResource(R.string.symptoms_info_description_symptoms)
                SymptomInfoSection(title, description)
    }

}
