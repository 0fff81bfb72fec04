/*
 * Builds a screen showing monitor details taken from the account store. On entry it dispatches
 * GetMonitors once, then recomposes from the store's state: a progress bar while a request runs,
 * and a snackbar both for a passed-in serial number and for each new failure. Once loading ends
 * and the model is MonitorsAvailable, the scaffold body hands the current and previous monitors to
 * MonitorBody, which draws MonitorListContent on a white surface. MonitorInfoRows lays out serial
 * number, start date and prescription period rows for one monitor, showing only the labels when no
 * details are given.
 */
package app.account2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.AccountStore
import account.MonitorDetails
import account.MonitorsAvailable
import account.GetMonitors
import app.di.AnalyticsEvent
import app.theme.LocalColors
import app.theme.LocalTypography
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import kotlinx.datetime.toJavaLocalDate
import provider.asString
import util.failureOrNull
import util.toMessage
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The start date an edit begins from: the current monitor's, if it has one. */
typealias MonitorStartDate = kotlinx.datetime.LocalDate?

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

    // The delegate reads the latest store state on each composition, so every emission from the
    // flow recomposes the whole screen.
    val state by accountStore.state.collectAsState()
    // Keyed on a constant, so GetMonitors is dispatched once when the screen enters composition
    // rather than on every recomposition; the effect's coroutine scope is handed to the store.
    LaunchedEffect(true) {
        accountStore.launchDispatch(GetMonitors, this)
    }

    val scaffoldState = rememberScaffoldState()
    // Runs again only when serialNumber changes; a null serial shows nothing, and a non-null one
    // becomes the snackbar text.
    LaunchedEffect(serialNumber) {
        serialNumber?.let {
            scaffoldState.snackbarHostState.showSnackbar(message = it)
        }
    }

    // Read here during composition because the effect below runs as a coroutine, where composition
    // locals cannot be read, yet it needs the context to turn a failure into text.
    val context = LocalContext.current
    // Keying on the failure means each new failure shows exactly one snackbar. No failure
    // returns without showing anything.
    LaunchedEffect(state.failureOrNull()) {
        val failure = state.failureOrNull() ?: return@LaunchedEffect
        scaffoldState.snackbarHostState.showSnackbar(
            message = failure.toMessage(context),
        )
    }

    // Shown only while a request is in progress, and drawn outside the Scaffold rather than in its
    // top bar.
    if (state.inProgress) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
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
            ) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) { _ ->
        val current = if (!state.inProgress) {
            // While loading, or when the model is any type other than MonitorsAvailable, current
            // is null and MonitorBody receives null for both the current monitor and the list.
            state.model as? MonitorsAvailable
        } else {
            null
        }
        // onEditStartDate is passed through untouched, so this screen never calls it itself.
        MonitorBody(
            current?.currentMonitor,
            current?.previousMonitors,
            onEditStartDate
        )
    }
}

/**
 * Each row puts its label at the start and, when info is non-null, the value at the far end; with
 * null info only the three labels and the divider appear.
 */
@Composable
fun MonitorInfoRows(info: MonitorDetails?) {
    Spacer(modifier = Modifier.height(20.dp))

    // serial number
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.my_monitor_label_serial_number),
            fontWeight = FontWeight.Normal,
            style = LocalTypography.current.label
        )
        info?.let {
            Text(
                text = it.serialNumber,
                fontWeight = FontWeight.Normal,
                style = LocalTypography.current.label
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    // start date
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.my_monitor_label_start_date),
            fontWeight = FontWeight.Normal,
            style = LocalTypography.current.label
        )
        // A missing startDate leaves this value blank even when info exists; conversion to
        // java.time lets it be formatted in the device locale's short date style.
        info?.startDate?.toJavaLocalDate()?.let {
            Text(
                text = it.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)),
                fontWeight = FontWeight.Normal,
                style = LocalTypography.current.label
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    // prescription period
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.my_monitor_label_prescription_period),
            fontWeight = FontWeight.Normal,
            style = LocalTypography.current.label
        )
        info?.let {
            Text(
                text = it.prescriptionPeriod.asString(),
                fontWeight = FontWeight.Normal,
                style = LocalTypography.current.label,
            )
        }
    }

    Spacer(modifier = Modifier.height(20.dp))

    Divider()
}

/**
 * Note the argument order flips when calling MonitorListContent: the list comes first, then the
 * current monitor.
 */
@Composable
fun MonitorBody(
    current: MonitorDetails?,
    monitors: List<MonitorDetails>?,
    onEditStartDate: (MonitorStartDate) -> Unit
) {
    // The white, unelevated surface sets tertiaryColor as the default content colour for text
    // drawn inside the list.
    Surface(
        modifier = Modifier,
        color = Color.White,
        contentColor = LocalColors.current.tertiaryColor,
        elevation = 0.dp
    ) {
        MonitorListContent(
            monitors,
            current,
            onEditStartDate
        )
    }
}
