/*
 * Draws two stacked rows for one history entry. The first row has a clock icon, the duration label
 * and the entry's duration. The second row has an exercise icon, the activity label and the
 * entry's activities. A small spacer from LocalSpacing separates the rows. The class is itself a
 * composable lambda, so a caller builds it with a HistoryRowWithDevice and invokes it inside a
 * composition.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brisatro.myzio.android.R

class LogDetailsSection(
    private val state: HistoryRowWithDevice
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            with(Symptom2LogbookIcons) { Symptom2LogbookIcons.Type.Clock.Icon() }
            Text(
                text = stringResource(id = R.string.mylog_item_label_duration),
                style = LocalTypography.current.body.regular
            )
            // The duration value is shown only when the entry has a duration and its text() is
            // non-null. Otherwise the row ends after the label.
            state.duration?.let { it.text() }?.let {
                Text(text = it, style = LocalTypography.current.body.medium)
            }
        }

        Spacer(modifier = Modifier.height(LocalSpacing.current.small))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            with(HealthIcons) {
                HealthIcons.Type.Exercicse.Icon(
                    modifier = Modifier.size(24.dp),
                )
            }
            Text(
                text = stringResource(id = R.string.mylog_item_label_activity),
                style = LocalTypography.current.body.regular
            )
            // Activity texts are joined with comma-space separators into one line, so two
            // activities give "A, B". Longer lists are cut with an ellipsis, and an empty list
            // shows empty text.
            Text(
                text = state.activities.map { it.text() }.joinToString(),
                style = LocalTypography.current.body.medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
