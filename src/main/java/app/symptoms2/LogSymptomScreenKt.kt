/*
 * Connects SymptomStateProvider to LogSymptomContent. It collects the provider's state, dispatches
 * CreateSymptomEntry on entry, and turns each edit into a Set… action launched in the composition
 * scope. Errors, exit messages and snackbars run as LaunchedEffects keyed on the messages they
 * show. A SymptomEntryNotSaved model opens a dialog and keeps the form on screen with its embedded
 * entry.
 */
package app.symptoms2

import android.annotation.SuppressLint
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.di.AnalyticsEvent
import app.di.ButtonAction
import app.symptoms.LoadingIndicator
import com.brisatro.myzio.android.common.ErrorMessageDialog
import com.brisatro.myzio.android.common.TrackEvent
import kotlinx.datetime.toKotlinInstant
import mvi.snackbarMessage
import org.koin.androidx.compose.get
import symptom.CreateSymptomEntry
import symptom.DismissAction
import symptom.ErrorMessage
import symptom.ExitWithMessage
import symptom.SaveSymptomEntry
import symptom.SetSymptomActivity
import symptom.SetSymptomDateTime
import symptom.SetSymptomDuration
import symptom.SetSymptomType
import symptom.SymptomEntryAvailable
import symptom.SymptomEntryNotSaved
import symptom.SymptomStateProvider

@SuppressLint("Parameter")
@Composable
fun LogSymptomScreen(
    userId: Long,
    modifier: Modifier = Modifier,
    stateProvider: SymptomStateProvider = get(),
    onError: (String?) -> Unit = EmptyStringCallback,
) {
    val state = stateProvider.state.collectAsState()
    val showNotSavedDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // The key true never changes, so the entry is created once each time the screen enters
    // composition, not on recomposition.
    LaunchedEffect(true) {
        stateProvider.launchDispatch(CreateSymptomEntry(userId), scope)
    }

    // Both keys are null while inProgress, so the same message returned after a load still reruns
    // the effect: key A, then null during the dispatch, then A again.
    val errorMessage = state.value.let { if (!it.inProgress) it.model as? ErrorMessage else null }
    val exitMessage = state.value.let { if (!it.inProgress) it.model as? ExitWithMessage else null }
    LaunchedEffect(errorMessage, exitMessage) {
        ErrorMessageEffect(state, onError, context)()
    }

    // Keyed on the snackbar message, so a new message relaunches SnackbarEffect and cancels the
    // running one.
    LaunchedEffect(state.value.snackbarMessage()) {
        SnackbarEffect(state, scaffoldState, context)()
    }

    val notSaved = state.value.let { if (!it.inProgress) it.model as? SymptomEntryNotSaved else null }
    if (notSaved != null) {
        showNotSavedDialog.value = true
        TrackEvent(AnalyticsEvent.ViewLogSymptomWearPeriodModal)
        // Only CONTINUE dispatches DismissAction; any other button action dispatches nothing here.
        ErrorMessageDialog(notSaved, showNotSavedDialog) { actionType ->
            if (actionType == ButtonAction.CONTINUE) {
                stateProvider.launchDispatch(DismissAction.INSTANCE, scope)
            }
        }
    }

    val model = state.value.model
    // A not-saved result still carries its entry, so the form stays drawn under the dialog instead
    // of disappearing.
    val symptomEntry = model as? SymptomEntryAvailable ?: (model as? SymptomEntryNotSaved)?.symptomEntry
    if (symptomEntry != null) {
        // Each callback copies a UI item into its action's plain fields, for example
        // SetSymptomType(text, selected, editable). The emergency warning starts open only when
        // userId is 0L.
        LogSymptomContent(
            modifier = modifier,
            scaffoldState = scaffoldState,
            symptomEntry = symptomEntry,
            showEmergencyWarning = userId == 0L,
            onTypeChanged = { symptomType ->
                stateProvider.launchDispatch(
                    SetSymptomType(symptomType.text, symptomType.selected, symptomType.editable),
                    scope,
                )
            },
            onActivityChanged = { activityType ->
                stateProvider.launchDispatch(
                    SetSymptomActivity(activityType.text, activityType.selected, activityType.editable),
                    scope,
                )
            },
            onDurationChanged = { duration ->
                stateProvider.launchDispatch(SetSymptomDuration(duration.value), scope)
            },
            onDateTimeChanged = { dateTime ->
                stateProvider.launchDispatch(SetSymptomDateTime(dateTime.toKotlinInstant()), scope)
            },
            // A save again after Cancel answers with the same not-saved state, which alone would
            // not show the dialog again.
            onSaveSymptomEntry = { showNotSavedDialog.value = true; stateProvider.launchDispatch(SaveSymptomEntry, scope) },
            onExitConfirmed = remember(onError) { { onError("") } },
        )
    }

    // The indicator is composed alongside the form rather than replacing it, so the last entry
    // stays visible while a dispatch runs.
    if (state.value.inProgress) {
        LoadingIndicator()
    }
}
