/*
 * Holds composable lambdas for a profile and monitor screen: a passport header item for a lazy
 * list, and two preview bodies. The previews render MonitorScreenContent and
 * SelectMonitorPeriodDropDownView with fixed sample data: one current period and two earlier ones
 * sharing the same date and duration. Their callbacks go to EmptyAction and the Preview callback
 * objects rather than to real navigation. Each value is a plain property, so every caller invokes
 * the same lambda instance.
 */
package app.account2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brisatro.myzio.android.R
import app.theme.LocalAppTypography
import kotlinx.datetime.LocalDate
import account.AppViewModel
import account.MonitorPeriod
import provider.DurationLabel

object ProfileComposables {

    /**
     * The Spacer comes first, so the 30 dp gap sits above the title text, which uses the header
     * style from LocalAppTypography.
     */
    val passportHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
        Text(
            text = stringResource(R.string.my_monitor_header_passport),
            style = LocalAppTypography.current.styles.header
        )
    }

    // Preview content with sample data
    val monitorScreenPreview: @Composable () -> Unit = {
        MonitorScreenContent(
            viewModel = AppViewModel(),
            title = "",
            onBackClick = EmptyAction,
            onActionClick = PreviewActionCallback
        )
    }

    // Preview content with sample monitor periods
    val monitorPeriodsPreview: @Composable () -> Unit = {
        SelectMonitorPeriodDropDownView(
            MonitorPeriod("CURR123456", LocalDate.parse("2022-10-10"), DurationLabel("14 days"), current = true),
            listOf(
                MonitorPeriod("PREV00001", LocalDate.parse("2022-10-10"), DurationLabel("14 days")),
                MonitorPeriod("PREV00002", LocalDate.parse("2022-10-10"), DurationLabel("14 days"))
            ),
            PreviewPeriodSelectedCallback
        )
    }
}
