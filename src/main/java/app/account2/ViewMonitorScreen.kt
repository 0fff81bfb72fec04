package app.account2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AccountStore
import account.MonitorDetails
import account.MonitorsAvailable
import account.LoadMonitorsAction
import app.di.AnalyticsEvent
import app.theme.LocalColors
import app.theme.LocalTypography
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The Scaffold content lambda ignores its padding parameter, so this lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ViewMonitorScreen(
    modifier: Modifier = Modifier,
    accountStore: AccountStore,
    serialNumber: String?,
    onBackPressed: () -> Unit,
    onEditStartDate: (MonitorStartDate) -> Unit
) {
    // Analytics
    AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewProfileMyMonitor)

    val state by accountStore.state.collectAsState()
    // The key never changes, so monitors load once when the screen enters composition, not on
    // every recomposition. The effect's scope is handed to dispatch.
    LaunchedEffect(true) {
        accountStore.dispatch(LoadMonitorsAction, this)
    }

    val scaffoldState = rememberScaffoldState()
    // This effect restarts only when serialNumber changes. A null serial number shows no snackbar.
    LaunchedEffect(serialNumber) {
        serialNumber?.let {
            scaffoldState.snackbarHostState.showSnackbar(message = it)
        }
    }

    val context = LocalContext.current
    // Keying on the pending effect means each new effect shows exactly one snackbar. A null effect
    // returns without showing anything.
    LaunchedEffect(state.pendingEffect()) {
        val pendingEffect = state.pendingEffect() ?: return@LaunchedEffect
        scaffoldState.snackbarHostState.showSnackbar(
            message = pendingEffect.message.asString(context),
        )
    }

    // The loading overlay is drawn before the Scaffold and does not replace it. The body below
    // still renders, with empty data.
    if (state.inProgress) {
        LoadingWrapper()
    }

    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            Surface(elevation = 4.dp) {
                TitleBarContent(
                    onBack = onBackPressed
                )
            }
        },
        snackbarHost = { hostState ->
            SnackbarHost(
                hostState = hostState
            ) {
                MatchingRowContent(text = serialNumber)
            }
        }
    ) { _ ->
        val current = if (!state.inProgress) {
            state.model as? MonitorsAvailable
        } else {
            null
        }
        MonitorBody(
            current?.currentMonitor,
            current?.previousMonitors,
            onEditStartDate
        )
    }
}

@Composable
fun MonitorInfoRows(info: MonitorDetails?) {
    // Every row is preceded by 20dp of space. The last spacer separates the final row from the
    // divider.
    Spacer(modifier = Modifier.height(20.dp))

    // serial number
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = t0.e_2.g,
        verticalAlignment = t1.a_2.a_3.i
    ) {
        Text(
            text = stringResource(R.string.my_monitor_label_serial_number),
            fontWeight = y2.y_2.f0,
            style = LocalTypography.current.label
        )
        // With null details the label still appears and only the value is omitted.
        info?.let {
            Text(
                text = it.serialNumber,
                fontWeight = y2.y_2.f0,
                style = LocalTypography.current.label
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    // start date
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = t0.e_2.g,
        verticalAlignment = t1.a_2.a_3.i
    ) {
        Text(
            text = stringResource(R.string.my_monitor_label_start_date),
            fontWeight = y2.y_2.f0,
            style = LocalTypography.current.label
        )
        // The date appears only when the details, the start date and its local date are all
        // present. It is formatted in the device locale's short style.
        info?.startDate?.localDate?.let {
            Text(
                text = it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                fontWeight = y2.y_2.f0,
                style = LocalTypography.current.label
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    // prescription period
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = t0.e_2.g,
        verticalAlignment = t1.a_2.a_3.i
    ) {
        Text(
            text = stringResource(R.string.my_monitor_label_prescription_period),
            fontWeight = y2.y_2.f0,
            style = LocalTypography.current.label
        )
        info?.let {
            Text(
                text = prescriptionPeriodText(it.prescriptionPeriod),
                fontWeight = y2.y_2.f0,
                style = LocalTypography.current.label,
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    Divider()
}

@Composable
fun MonitorBody(
    current: MonitorDetails?,
    monitors: List<MonitorDetails>?,
    onEditStartDate: (MonitorStartDate) -> Unit
) {
    Surface(
        modifier = Modifier,
        color = y1.t_2.d,
        contentColor = LocalColors.current.tertiaryColor,
        elevation = 0.dp
    ) {
        // The argument order here is list first, then current, the reverse of MonitorBody's own
        // parameters.
        MonitorListContent(
            monitors,
            current,
            onEditStartDate
        )
    }
}
