/*
 * Shows when a symptom was logged: a heading, then the given LocalDateTime formatted twice, with
 * SYMPTOM_DATE_FORMAT and with SYMPTOM_TIME_FORMAT, each in its own DateField. Tapping a field is
 * wired to the matching MaterialDialogState, so the caller owns both dialogs.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.fields.DateField
import app.theme.LocalSpacing
import app.theme.LocalTypography
import app.textfield.HeadingText
import java.time.LocalDateTime
import com.brisatro.myzio.android.R
import com.vanpra.composematerialdialogs.MaterialDialogState

@Composable
fun DurationItemContent(time: LocalDateTime,
                        onEditDate: MaterialDialogState,
                        onEditTime: MaterialDialogState) {
            HeadingText(stringResource(R.string.log_symptoms_3_heading1), Modifier, style = LocalTypography.current.material.h6)
            Spacer(Modifier.height(LocalSpacing.current.sectionGap))
            // The date field goes through ShowDateDialogLambda, but the time field below opens
            // onEditTime directly.
            DateField(time.format(SYMPTOM_DATE_FORMAT), ShowDateDialogLambda(onEditDate))
            Spacer(Modifier.height(LocalSpacing.current.itemGap))
            // The tap sets onEditTime.showing to true, which is what opens the time dialog.
            DateField(time.format(SYMPTOM_TIME_FORMAT), SetFlagTrueLambda(onEditTime))
}
