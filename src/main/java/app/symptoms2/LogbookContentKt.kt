/*
 * Renders the logbook screen from two injected stores: a history store that loads the list and a
 * symptom store that deletes entries. LogbookContent collects both states and passes the history
 * state to HistoryContent. Under a swipe-refresh, HistoryContent shows either a message view
 * (ErrorState with CountsHeader) or a lazy list, and only once loading has finished. Deleting
 * takes two steps: a row's delete action stores the id, then a confirmation dialog dispatches the
 * delete, and a completed delete triggers a reload. SymptomItem and PressDetailsCard draw the
 * entry cards, greyed and disabled when inactive, with date and time shown in the device's zone
 * through the shared formatters.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.Illustration
import components.ConfirmationDialog
import components.StatusBadge
import icons.ActionIconButton
import icons.ActionIcons
import icons.DeviceIcon
import icons.DeviceIcons
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import org.koin.androidx.compose.get
import symptom.DeleteSymptomEntry as DeleteSymptom
import symptom.SymptomEntryDeleted
import symptom.SymptomStateProvider as SymptomViewModel
import app.history.HistoryState as HistoryData
import app.history.HistoryAvailable as LogbookEntries
import app.history.HistoryNotAvailable as LogbookMessage
import app.history.HistoryStore2 as LogbookViewModel
import app.history.ButtonPressDetails as PressDetails
import app.history.LoadHistoryIntent as RefreshLogbook
import app.history.HistoryRowWithDevice as SymptomDetails
import app.history.SyncStatus
import theme.AppTheme
import theme.ContentTint
import app.theme.LocalColors
import theme.LocalContentTint
import theme.LocalSpacing
import app.theme.LocalTypography
import theme.currentColors
import mvi.MviState as UiState
import mvi.snackbarMessage
import provider.TextValue as SymptomLabel
import provider.asString

/**
 * Long localized date style; the locale is taken when this top-level value is first initialized,
 * and the formatter is then reused by every card.
 */
val SYMPTOM_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

/**
 * Short localized time style, paired with the date above as the two arguments of the date-at-time
 * string.
 */
val SYMPTOM_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

/**
 * Two fixed rows with the same instant, symptoms and activities; they differ in isActive and in
 * free-text length, so one card draws enabled and one disabled, and the long text reaches the
 * eight-line ellipsis limit. Both are SYNC_SUCCESS, so neither shows a status badge.
 */
internal val SAMPLE_SYMPTOMS = listOf(
    SymptomDetails(
        itemId = 1,
        symptoms = listOf(SymptomLabel("Fainted"), SymptomLabel("Light Headed"), SymptomLabel("Short of Breath")),
        dateTime = Instant.parse("2022-07-12T23:40:10Z").toKotlinInstant(),
        isActive = true,
        activities = listOf(SymptomLabel("Walking"), SymptomLabel("I was at a rock climbing gym.")),
        duration = SymptomLabel("More than 1 hour"),
        otherText = "I am feeling consectetur libero id faucibus nisl tincidunt eget nullam non nisi est sit amet facilisis magna etiam tempor orci eu lobortis elementum nibh tellus molestie nunc non blandit massa enim nec dui nunc mattis enim ut tellus elementum sagittis vitae et leo duis ut diam qua",
        status = SyncStatus.SYNC_SUCCESS,
    ),
    SymptomDetails(
        itemId = 2,
        symptoms = listOf(SymptomLabel("Fainted"), SymptomLabel("Light Headed"), SymptomLabel("Short of Breath")),
        dateTime = Instant.parse("2022-07-12T23:40:10Z").toKotlinInstant(),
        isActive = false,
        activities = listOf(SymptomLabel("Walking"), SymptomLabel("I was at a rock climbing gym.")),
        duration = SymptomLabel("More than 1 hour"),
        otherText = "I am feeling bad dizzy when I am in the shower or taking a bath. I also feel short of breath when climbing stairs.",
        status = SyncStatus.SYNC_SUCCESS,
    ),
)

/**
 * Card for a single button press. Its click handler does nothing, so enabled only switches between
 * the normal colors and the disabled colors given here when the press is inactive.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PressDetailsCard(pressDetails: PressDetails, modifier: Modifier = Modifier) {
    ElevatedCard(
        onClick = {},
        modifier = modifier.fillMaxWidth(),
        enabled = pressDetails.isActive,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.elevatedCardColors(
            disabledContainerColor = LocalColors.current.cardDisabled,
            disabledContentColor = LocalColors.current.textSecondary,
        ),
    ) {
        Column(modifier = Modifier.padding(vertical = 24.dp)) {
            // Inactive presses get an underlined caption above the heading row, so the greyed card
            // also says why it is greyed.
            if (!pressDetails.isActive) {
                Text(
                    text = stringResource(R.string.mylog_item_inactive),
                    modifier = Modifier.padding(bottom = LocalSpacing.current.medium),
                    textDecoration = TextDecoration.Underline,
                    style = LocalTypography.current.styles.caption,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                DeviceIcon(DeviceIcons.ZioPatch, tint = LocalColors.current.textSecondary)
                // Headings are joined with the default ", " separator, so ["A", "B"] becomes "A,
                // B"; more than two lines of that text is cut with an ellipsis.
                val types = pressDetails.heading.map { it.asString() }.joinToString()
                val style = LocalTypography.current.styles.subtitle
                val color = if (pressDetails.isActive) {
                    LocalColors.current.textPrimary
                } else {
                    LocalColors.current.textSecondary
                }
                Text(
                    text = types,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = style,
                )
            }
            Spacer(Modifier.height(LocalSpacing.current.medium))
            // The stored instant is converted to a java.time Instant and placed in the device's
            // current zone, so the shown day can differ from UTC: 23:40 UTC at UTC+2 shows as
            // 01:40 on the next day.
            val recordedAt = LocalDateTime.ofInstant(pressDetails.dateTime.toJavaInstant(), ZoneId.systemDefault())
            Text(
                text = stringResource(
                    R.string.mylog_item_date_at_time,
                    recordedAt.format(SYMPTOM_DATE_FORMAT),
                    recordedAt.format(SYMPTOM_TIME_FORMAT),
                ),
                modifier = Modifier.padding(start = 16.dp),
                style = LocalTypography.current.styles.caption,
            )
        }
    }
}

/**
 * Turns the two dialog buttons into one callback: confirm reports true and cancel reports false.
 * The lambdas are remembered per onConfirm instance, so ConfirmationDialog gets new handlers only
 * when the caller passes a different callback.
 */
@Composable
fun DeleteConfirmDialog(onConfirm: (Boolean) -> Unit) {
    AppTheme {
        val title = stringResource(R.string.symptom_delete_confirm_title)
        val warning = stringResource(R.string.symptom_delete_confirm_warning_text)
        val deleteLabel = stringResource(R.string.cta_delete)
        val cancelLabel = stringResource(R.string.cta_cancel)
        ConfirmationDialog(
            title = title,
            text = warning,
            onConfirm = remember(onConfirm) { { onConfirm(true) } },
            confirmText = deleteLabel,
            onDismiss = remember(onConfirm) { { onConfirm(false) } },
            dismissText = cancelLabel,
        )
    }
}

/**
 * Stateful screen entry point. The stores default to Koin lookups, and the two callbacks hand
 * navigation to edit and message display to the caller.
 */
@Composable
fun LogbookContent(
    modifier: Modifier = Modifier,
    state: LogbookViewModel = get(),
    stateProvider: SymptomViewModel = get(),
    onEditSymptom: (Long) -> Unit,
    onErrorMessage: (String) -> Unit,
) {
    // Collection follows the lifecycle, so both states stop updating while the screen is below
    // STARTED and resume afterwards.
    val historyState by state.state.collectAsStateWithLifecycle()
    val deleteState by stateProvider.state.collectAsStateWithLifecycle()
    // Id of the symptom waiting for the user to confirm its deletion
    val symptomIdToDelete = remember { mutableStateOf<Long?>(null) }
    // Dispatches from the UI callbacks are launched in this composition-bound scope and are
    // cancelled when LogbookContent leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The refresh indicator shows while either the history load or a delete is in progress. The
    // delete action only records the id; nothing is deleted until the dialog confirms.
    HistoryContent(
        historyState = historyState,
        hasLogbookSymptomList = historyState.inProgress || deleteState.inProgress,
        onEditSymptom = onEditSymptom,
        onDeleteSymptom = remember(symptomIdToDelete) { { id: Long -> symptomIdToDelete.value = id } },
        onRefresh = { state.launchDispatch(RefreshLogbook, coroutineScope) },
        modifier = modifier,
    )
    // Reading the state here makes a stored id recompose into the dialog, and clearing it removes
    // the dialog again.
    val idToDelete = symptomIdToDelete.value
    if (idToDelete != null) {
        // Confirm dispatches the delete, cancel does nothing more, and both paths clear the
        // pending id so the dialog closes after either choice.
        DeleteConfirmDialog(
            onConfirm = { confirmed ->
                if (confirmed) {
                    // Uses the id captured at this composition, which is the same id that opened
                    // the dialog.
                    stateProvider.launchDispatch(DeleteSymptom(idToDelete), coroutineScope)
                }
                symptomIdToDelete.value = null
            },
        )
    }
    // Keyed on the message itself, so the effect reruns only when the message changes; the same
    // message twice in a row is not shown a second time.
    LaunchedEffect(deleteState.snackbarMessage()) {
        val error = deleteState.snackbarMessage()
        if (error != null) {
            // The message's label is turned into text with the Android context before it is handed
            // to the caller.
            onErrorMessage(error.label.resolveLabel(context))
        }
    }
    // A finished delete says so and reloads the list, so the deleted entry leaves it.
    LaunchedEffect(deleteState.model) {
        (deleteState.model as? SymptomEntryDeleted)?.let { onErrorMessage(it.message.resolveLabel(context)) }
        // Passing the effect's own scope ties this reload to the current delete model; a new model
        // restarts the effect.
        if (deleteState.model is SymptomEntryDeleted) state.launchDispatch(RefreshLogbook, this)
    }
    // Constant key: this runs once when LogbookContent first enters the composition, giving the
    // initial load, and again only if it leaves and comes back.
    LaunchedEffect(true) {
        state.launchDispatch(RefreshLogbook, this)
    }
}

/**
 * Stateless list view. Everything arrives as parameters, so it can be shown with any history state
 * and callbacks.
 */
@Composable
fun HistoryContent(
    historyState: UiState<HistoryData>,
    hasLogbookSymptomList: Boolean,
    onEditSymptom: (Long) -> Unit,
    onDeleteSymptom: (Long) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The indicator follows the flag passed in, and pulling down calls onRefresh; nothing here
    // clears the flag itself.
    SwipeRefresh(
        state = rememberSwipeRefreshState(hasLogbookSymptomList),
        onRefresh = onRefresh,
    ) {
        val data = historyState.model
        // A message is shown only when loading is not in progress, so during a load this branch
        // and the list both stay empty under the indicator.
        val message = if (!historyState.inProgress && data is LogbookMessage) data else null
        if (message != null) {
            ErrorState(message)
        }
        // Same rule for the entries; since the model holds one type at a time, at most one of the
        // two branches draws.
        val entries = if (!historyState.inProgress && data is LogbookEntries) data else null
        if (entries != null) {
            // Rows are spaced 20 dp apart, with 72 dp of padding below the last one.
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 72.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // LazyColumnContent returns a function over the list scope, and it is called here
                // with this LazyColumn's scope to emit the rows.
                LazyColumnContent(entries, onEditSymptom, 0, onDeleteSymptom)(this)
            }
        }
    }
}

/**
 * Draws nothing at all when symptomCount is null; buttonPressCount only adds a divider and a
 * second half.
 */
@Composable
fun CountsHeader(symptomCount: Int?, buttonPressCount: Int?) {
    if (symptomCount != null) {
        Surface(color = LocalColors.current.headerBackground, elevation = 2.dp) {
            // Min intrinsic height makes the row as tall as its text, so the divider's
            // fillMaxHeight matches that height instead of filling the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(vertical = 16.dp),
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = if (buttonPressCount != null) Arrangement.Center else Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = symptomCount.toString(),
                        style = LocalTypography.current.styles.headline,
                    )
                    Spacer(Modifier.width(10.dp))
                    // The plural form is chosen by count, so in English 1 takes the "one" form
                    // while 0 or 2 take "other".
                    Text(
                        text = pluralStringResource(R.plurals.mylog_header_symptoms, symptomCount),
                        style = LocalTypography.current.styles.caption,
                    )
                }
                if (buttonPressCount != null) {
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxHeight()
                            .width(1.dp),
                        color = LocalColors.current.outline,
                    )
                    // This half has no horizontal arrangement, so the press pair starts at the
                    // left of its half after the divider.
                    Row(
                        modifier = Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = buttonPressCount.toString(),
                            style = LocalTypography.current.styles.headline,
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = pluralStringResource(R.plurals.mylog_header_presses, buttonPressCount),
                            style = LocalTypography.current.styles.caption,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card for one symptom entry. Inactive entries are disabled, so the card's onClick and the action
 * buttons are reachable only for active entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SymptomItem(
    symptomDetails: SymptomDetails,
    onEditSymptom: (Long) -> Unit,
    onDeleteSymptom: (Long) -> Unit,
    onClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    ElevatedCard(
        onClick = { onClick(symptomDetails.itemId) },
        modifier = modifier.fillMaxWidth(),
        enabled = symptomDetails.isActive,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surface,
            disabledContainerColor = LocalColors.current.cardDisabled,
            disabledContentColor = LocalColors.current.textSecondary,
        ),
    ) {
        Column(modifier = Modifier.padding(LocalSpacing.current.medium)) {
            // Active entries get a top row with badge, delete and edit; inactive ones get the
            // caption instead, so they cannot be edited or deleted from the card.
            if (symptomDetails.isActive) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    val status = symptomDetails.status
                    // Only pending and failed syncs show a badge; a successful sync leaves the row
                    // with just the buttons.
                    if (status == SyncStatus.SYNC_PENDING) {
                        StatusBadge(status.label.asString(), color = SyncPendingColor)
                    }
                    if (status == SyncStatus.SYNC_FAILURE) {
                        // The failure badge uses the error color at 30% opacity.
                        StatusBadge(status.label.asString(), color = LocalColors.current.error.copy(alpha = 0.3f))
                    }
                    // The weighted spacer pushes the two action buttons to the end of the row,
                    // with or without a badge.
                    Spacer(Modifier.weight(1f))
                    ActionIconButton(ActionIcons.Delete, onClick = { onDeleteSymptom(symptomDetails.itemId) })
                    ActionIconButton(ActionIcons.Edit, onClick = { onEditSymptom(symptomDetails.itemId) })
                }
            } else {
                Text(
                    text = stringResource(R.string.mylog_item_inactive),
                    modifier = Modifier.padding(bottom = LocalSpacing.current.medium),
                    textDecoration = TextDecoration.Underline,
                    style = LocalTypography.current.styles.caption,
                )
            }
            // Symptoms are joined with ", ", just as the headings are in the press card, and cut
            // after two lines.
            val types = symptomDetails.symptoms.map { it.asString() }.joinToString()
            val style = LocalTypography.current.styles.subtitle
            val color = if (symptomDetails.isActive) {
                currentColors().textPrimary
            } else {
                currentColors().textSecondary
            }
            Text(
                text = types,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style,
            )
            Spacer(Modifier.height(LocalSpacing.current.medium))
            // The same zone conversion as the press card, so both card types show the same local
            // day for the same instant.
            val recordedAt = LocalDateTime.ofInstant(symptomDetails.dateTime.toJavaInstant(), ZoneId.systemDefault())
            Text(
                text = stringResource(
                    R.string.mylog_item_date_at_time,
                    recordedAt.format(SYMPTOM_DATE_FORMAT),
                    recordedAt.format(SYMPTOM_TIME_FORMAT),
                ),
                style = LocalTypography.current.styles.caption,
            )
            Spacer(Modifier.height(LocalSpacing.current.medium))
            // Provides the secondary text color as the content tint for the activity and duration
            // lines below.
            CompositionLocalProvider(LocalContentTint provides ContentTint(currentColors().textSecondary)) {
                Column {
                    Text(
                        text = symptomDetails.activities.map { it.asString() }.joinToString(),
                        style = LocalTypography.current.styles.caption,
                    )
                    // A null duration gives an empty string, so the second caption line is still
                    // composed but has no text.
                    Text(
                        text = symptomDetails.duration?.asString().orEmpty(),
                        style = LocalTypography.current.styles.caption,
                    )
                }
            }
            // Blank free text, whether empty or only whitespace, skips both the spacer and the
            // text; longer text is cut after eight lines.
            if (symptomDetails.otherText.isNotBlank()) {
                Spacer(Modifier.height(LocalSpacing.current.medium))
                Text(
                    text = symptomDetails.otherText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 8,
                    style = LocalTypography.current.styles.caption,
                )
            }
        }
    }
}

/**
 * Full-screen message view for the no-history model, with the counts header on top and an
 * illustration over centered text.
 */
@Composable
fun ErrorState(state: LogbookMessage) {
    // The vertical scroll gives the swipe-refresh gesture scrollable content to act on, even when
    // everything here fits on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header appears only when the model carries a symptom count, following CountsHeader's
        // null rule.
        CountsHeader(state.symptomCount, state.buttonPressCount)
        Spacer(Modifier.weight(1f))
        // The illustration is tinted with the outline color, not drawn in its own colors.
        Illustration(state.image, tint = LocalColors.current.outline)
        Spacer(Modifier.height(LocalSpacing.current.small))
        Text(
            text = state.message.asString(),
            modifier = Modifier.padding(horizontal = LocalSpacing.current.medium),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.styles.body,
        )
        Spacer(Modifier.weight(2f))
    }
}
