package app.account2

import account.MonitorDetails
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.symptoms.styles
import app.theme.LocalAppTypography
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R

/**
 * A row with the current-monitor header and, for editable monitors, an edit icon. The monitor's
 * rows follow for the same state, which may be null.
 */
@Composable
internal fun CurrentMonitorContent(
    state: MonitorDetails?,
    onEdit: (MonitorStartDate) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val header = stringResource(R.string.my_monitor_header_current)
        Text(header, style = LocalAppTypography.current.styles.title)
        val details = state
        // The edit button only shows for monitors that can be edited
        if (details != null && details.isStartDateEditable) {
            IconButton(onClick = { onEdit(details.startDate) }) {
                Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.my_monitor_label_start_date))
            }
        }
    }
    // Runs after the row, and also when state is null.
    MonitorInfoRows(state)
}
