package app.symptoms2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.fields.DateField
import app.theme.LocalSpacing
import app.theme.LocalTypography
import app.textfield.HeadingText
import app.ui.stringResource
import java.time.LocalDateTime
import com.brisatro.myzio.android.R
import com.vanpra.composematerialdialogs.MaterialDialogState

/**
 * Date and time heading with two fields that show the same time in two formats.
 */
class SymptomLogItem(val time: LocalDateTime,
                     val onEditDate: MaterialDialogState,
                     val onEditTime: MaterialDialogState) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skips only when no input changed and the composer allows skipping.
        if (!((p3 and 81) == 16 && p2.skipping)) {
            HeadingText(stringResource(R.string.log_symptoms_3_heading1, p2), Modifier, style = LocalTypography.current.material.b)
            Spacer(Modifier.height(LocalSpacing.current.sectionGap))
            // The date field goes through ShowDateDialogLambda, but the time field below sets
            // onEditTime.showing directly.
            DateField(time.format(SYMPTOM_DATE_FORMAT), ShowDateDialogLambda(onEditDate))
            Spacer(Modifier.height(LocalSpacing.current.itemGap))
            DateField(time.format(SYMPTOM_TIME_FORMAT), SetFlagTrueLambda(onEditTime))
        } else {
            p2.skipToGroupEnd()
        }
    }
}
