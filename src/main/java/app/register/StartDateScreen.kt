/*
 * Builds a screen for choosing a start date. StartDateRoute collects account state from
 * AccountStore. It passes StartDateScaffold an initial date decoded from an optional epoch day,
 * and a label taken from the store's error. StartDatePicker keeps the chosen date in local state
 * and edits it through a dialog limited to a window around today. It hands the date upward only
 * when the button is pressed. The route then dispatches an assign or update action and reports the
 * result model's message once the store is no longer in progress.
 */
package app.register

import account.AccountStore
import account.AssignStartDate
import account.MonitorAssigned
import account.StartDateUpdated
import account.UpdateStartDate
import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.AnalyticsEvent
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import app.symptoms.snackbarHost
import app.textfield.BasicText
import app.textfield.TextField
import app.theme.LocalM3Dimens
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import buttons.PrimaryButton
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toKotlinLocalDate
import app.error.defaultErrorMessage
import app.error.resolve
import provider.asString

/**
 * Keeps at least 48 dp for the snackbar host so the area holds its height while no snackbar is
 * showing.
 */
@Composable
internal fun StartDateContent(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
) {
    Box(modifier = modifier.heightIn(min = 48.dp)) {
        snackbarHost(snackbarHostState)
    }
}
/**
 * The scaffold's content padding is not applied, hence the lint suppression. The picker gets fixed
 * dimens instead, in start, top, end, bottom order, so only the top uses M100. The top bar's
 * navigation action calls onButtonClick.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun StartDateScaffold(
    modifier: Modifier = Modifier,
    label: String?,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate)->Unit,
    onButtonClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                stringResource(R.string.zio_start_date_screen),
                navigationIcon = { onButtonClick() },
            )
        },
    ) {
        StartDatePicker(
            modifier = Modifier.padding(
                LocalM3Dimens.current.H100,
                LocalM3Dimens.current.M100,
                LocalM3Dimens.current.H100,
                LocalM3Dimens.current.H100,
            ),
            label = label,
            initialDate = selectedDate,
            onDateSelected = onDateSelected,
        )
    }
}

/**
 * Shows the date in the locale's short format, or an empty string when null. The label switches
 * from the placeholder text to the input text as soon as a date is held.
 */
@Composable
internal fun StartDateText(
    date: LocalDate?,
    modifier: Modifier = Modifier,
) {
    TextField(
        value = date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)) ?: "",
        onValueChange = {},
        enabled = false,
        modifier = modifier.fillMaxWidth(),
        label = stringResource(
            when (date) {
                null -> R.string.zio_start_date_placeholder
                else -> R.string.zio_start_date_input
            }
        ),
        trailingIcon = {
            Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
        },
    )
}
/**
 * The validator negates isBefore and isAfter, so both bounds are inclusive. Both getters are read
 * again for each date checked.
 */
@Composable
internal fun StartDateDialog(
    dialogState: MaterialDialogState,
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
) {
    MaterialDialog(
        dialogState = dialogState,
        buttons = {
            positiveButton(stringResource(android.R.string.ok))
            negativeButton(stringResource(android.R.string.cancel))
        },
    ) {
        datepicker(
            initialDate = selectedDate,
            title = stringResource(R.string.zio_start_date_input),
            // Only dates between minStartDate and maxStartDate can be picked
            allowedDateValidator = { !it.isBefore(minStartDate) && !it.isAfter(maxStartDate) },
            onDateChange = onDateSelected,
        )
    }
}

/**
 * A null epochDay means no start date exists yet. Any other value is decoded as days since
 * 1970-01-01, so 0 becomes 1970-01-01, and later picks are treated as updates.
 */
@Composable
internal fun StartDateRoute(
    modifier: Modifier = Modifier,
    accountStore: AccountStore,
    epochDay: Long? = null,
    onStartDateChanged: (String) -> Unit = {},
    onMessage: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    AnalyticsTracking.TrackEvent(AnalyticsEvent.ViewMonitorActivation)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each new store state recomposes the route, which recomputes the label and the effect keys
    // below.
    val accountStateFlow by accountStore.state.collectAsState()
    // DefaultClickButton is composed only while the store reports a request in progress.
    if (accountStateFlow.inProgress) {
        DefaultClickButton()
    }
    // The label is null when there is no error message. A null label makes the picker skip its
    // snackbar.
    val errorMessage = defaultErrorMessage(accountStateFlow)
    val label = errorMessage?.message?.resolve()
    StartDateScaffold(
        modifier = modifier,
        label = label,
        selectedDate = epochDay?.let { LocalDate.ofEpochDay(it) },
        onDateSelected = { selectedDate ->
            when (epochDay) {
                // The choice of action depends only on whether an epoch day was passed in, not on
                // the date picked. The action is dispatched in the route's remembered coroutine
                // scope.
                null -> accountStore.launchDispatch(AssignStartDate(selectedDate.toKotlinLocalDate()), coroutineScope)
                else -> accountStore.launchDispatch(UpdateStartDate(selectedDate.toKotlinLocalDate()), coroutineScope)
            }
        },
        onButtonClick = onBack,
    )
    // Both keys are null while a request is in progress. When a finished result arrives with a
    // different model, the effect restarts and reports its message.
    val monitorAssigned = accountStateFlow.takeUnless { it.inProgress }?.model as? MonitorAssigned
    val startDateUpdated = accountStateFlow.takeUnless { it.inProgress }?.model as? StartDateUpdated
    DisposableEffect(
        monitorAssigned,
        startDateUpdated,
    ) {
        // Reads the same state again inside the effect. If the keys have just turned null because
        // a new request started, neither callback fires.
        val monitorAssigned = accountStateFlow.takeUnless { it.inProgress }?.model as? MonitorAssigned
        monitorAssigned?.let {
            onStartDateChanged(it.message.asString(context))
        }
        val updated = accountStateFlow.takeUnless { it.inProgress }?.model as? StartDateUpdated
        updated?.let {
            onMessage(it.message.asString(context))
        }
        // Nothing is registered, so there is nothing to release.
        onDispose {}
    }
}
@Composable
internal fun StartDateButton(
    isValidated: Boolean = false,
    onClick : () -> Unit = {}
) {
    // The button stays disabled until isValidated is true, which the picker ties to a date being
    // held.
    PrimaryButton(
        text = stringResource(R.string.zio_start_date_button),
        enabled = isValidated,
        onClick = { onClick() },
    )
}
/**
 * Composable function that displays a date picker for selecting a start date.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param label Message shown in a snackbar when set.
 * @param initialDate The default selected date. If null, no date is selected by default.
 * @param onDateSelected Callback invoked when a date is selected.
 */
@Composable
internal fun StartDatePicker(
    modifier: Modifier = Modifier,
    label: String?,
    initialDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
) {
    // remember has no key, so initialDate is read only on first composition. Later changes to it
    // leave the held date unchanged.
    val startDate = remember { mutableStateOf(initialDate) }
    val dialogState = rememberMaterialDialogState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Restarts only when the label text changes, so the same error text is not shown twice in a
    // row. Null or blank labels show nothing.
    LaunchedEffect(label) {
        if (!label.isNullOrBlank()) {
            snackbarHostState.showSnackbar(label)
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding((LocalM3Dimens.current.M100),0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BasicText(
                text = stringResource(R.string.zio_start_date_body),
            )
            Spacer(modifier = Modifier.height(58.dp))
            // Tapping the field opens the date dialog.
            StartDateText(
                date = startDate.value,
                modifier = Modifier
                    .clickable { dialogState.show() },
            )
        }
        // Weight makes the snackbar area fill the space between the text and the button, pushing
        // the button to the bottom.
        StartDateContent(
            modifier = Modifier.weight(1f),
            snackbarHostState = snackbarHostState,
        )
        StartDateButton(
            isValidated = startDate.value != null,
            onClick = {
                startDate.value?.let { onDateSelected(it) }
            }
        )
        // The dialog opens on the held date, or on today when none is held. A chosen date only
        // replaces the local state.
        StartDateDialog(
            dialogState = dialogState,
            selectedDate = startDate.value ?: LocalDate.now(),
            onDateSelected = { date ->
                startDate.value = date
            }
        )
    }
}
/**
 * These properties read the current day on each access, so the window moves with the date.
 * Read on day D, it allows D-45 through D+1.
 */
val minStartDate: LocalDate get() = LocalDate.now().minusDays(45)
/**
 * Together with minStartDate, the window spans 47 days counting both ends, and today's date always
 * lies inside it.
 */
val maxStartDate: LocalDate get() = LocalDate.now().plusDays(1)
