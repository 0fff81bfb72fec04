package app.account2

import account.MonitorDetails
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.styles
import app.theme.LocalAppTypography
import com.brisatro.myzio.android.R

/**
 * The monitor list. The current monitor row always comes first. The passport header and the rows
 * of the previous monitors are added only when there are any.
 */
@Composable
internal fun MonitorListContent(
    items: List<MonitorDetails>?,
    selected: MonitorDetails?,
    onSelect: (MonitorStartDate) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        item {
            CurrentMonitorContent(selected, onSelect)
        }
        if (!items.isNullOrEmpty()) {
            item {
                Spacer(Modifier.height(30.dp))
                Text(
                    text = stringResource(R.string.my_monitor_header_passport),
                    style = LocalAppTypography.current.styles.title
                )
            }
            // The count equals items.size, so every index is valid.
            items(items.size) { index ->
                MonitorInfoRows(items[index])
            }
        }
    }
}
