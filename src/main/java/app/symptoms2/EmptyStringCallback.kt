/*
 * Draws the symptom-logging form: a top bar, a pager whose pages come from LogSymptomPageContent,
 * and one action button that depends on the current page. Edits are handed down as the on…Changed
 * callbacks, and the buttons either advance the pager or call onSaveSymptomEntry. The entry shown
 * is always the caller's symptomEntry. Dialog visibility lives in remembered Boolean states that
 * the dialog extensions below take as receivers. Page analytics start only once the emergency
 * warning is hidden.
 */
package app.symptoms2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.symptoms.DefaultClickButton
import app.di.AnalyticsEvent
import app.symptoms.confirmDialog
import app.theme.LocalAppColors
import app.theme.LocalAppDimens
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent
import kotlinx.coroutines.launch
import symptom.DurationItem
import symptom.SymptomEntryAvailable
import symptom.SymptomItem
import java.time.Instant

/**
 * Shared callback that accepts any String or null and does nothing; LogSymptomScreen uses it as
 * the default onError, so a screen without a handler ignores errors and exit requests.
 */
internal object EmptyStringCallback : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // no-op
    }
}

// region Content
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun LogSymptomContent(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    symptomEntry: SymptomEntryAvailable,
    showEmergencyWarning: Boolean = false,
    onTypeChanged: (SymptomItem) -> Unit,
    onActivityChanged: (SymptomItem) -> Unit,
    onDurationChanged: (DurationItem) -> Unit,
    onDateTimeChanged: (Instant) -> Unit,
    onSaveSymptomEntry: () -> Unit,
    onExitConfirmed: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Seeded from showEmergencyWarning on the first composition only; remember keeps this state
    // afterwards, so a later change of the parameter neither opens nor closes the dialog.
    val showEmergencyWarningDialog = remember { mutableStateOf(showEmergencyWarning) }
    val showExitConfirmDialog = remember { mutableStateOf(false) }
    // One flag is handed to both LogSymptomPageContent and SymptomsDialog, so they share a single
    // visibility value.
    val showSymptomDropdown = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val pagerState = rememberPagerState()

    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { LogSymptomTitle(pagerState) },
                navigationIcon = { LogSymptomBackButton(focusManager, pagerState, scope) },
                actions = { LogSymptomCloseButton(symptomEntry, onExitConfirmed, showExitConfirmDialog) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = LocalAppColors.current.topBarBackground,
                ),
                scrollBehavior = scrollBehavior,
            )
        },
        snackbarHost = { SnackbarHost(it) },
    ) {
        Column(
            modifier = modifier
                .padding(horizontal = LocalAppDimens.current.contentPadding)
                .padding(bottom = LocalAppDimens.current.contentPadding),
        ) {
            // Swiping is disabled, so the page changes only through scroll calls such as the
            // buttons below. The page count comes from LogSymptomStep, while the button switch
            // handles pages 0 to 2.
            HorizontalPager(
                count = LogSymptomStep.values().size,
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = pagerState,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { page ->
                LogSymptomPageContent(
                    page,
                    symptomEntry,
                    onTypeChanged,
                    showSymptomDropdown,
                    onActivityChanged,
                    onDateTimeChanged,
                    onDurationChanged,
                )
            }
            Spacer(Modifier.height(LocalAppDimens.current.spacing))
            // Each page gets its own label and enable rule; on any other page no button is shown.
            when (pagerState.currentPage) {
                0 -> {
                    val text = stringResource(R.string.log_symptoms_1_cta)
                    // every selected symptom needs a non-blank name
                    val enabled = symptomEntry.symptoms.filter { it.selected }.let { selected ->
                        selected.isNotEmpty() && selected.all { it.text.isNotBlank() }
                    }
                    // Example: a selected Headache plus a selected entry whose text is blank
                    // leaves the button disabled, because the blank name fails the all check. An
                    // empty selection disables it too.
                    DefaultClickButton(
                        text,
                        {
                            // Focus is cleared before the page animates away, so no field on the
                            // leaving page keeps it.
                            focusManager.clearFocus()
                            scope.launch { pagerState.animateScrollToPage(1) }
                        },
                        enabled = enabled,
                    )
                }
                1 -> {
                    val text = stringResource(R.string.log_symptoms_2_cta)
                    // Same rule as page 0, applied to activities.
                    val enabled = symptomEntry.activities.filter { it.selected }.let { selected ->
                        selected.isNotEmpty() && selected.all { it.text.isNotBlank() }
                    }
                    DefaultClickButton(
                        text,
                        {
                            focusManager.clearFocus()
                            scope.launch { pagerState.animateScrollToPage(2) }
                        },
                        enabled = enabled,
                    )
                }
                2 -> {
                    val text = stringResource(R.string.log_symptoms_3_cta)
                    // Besides a change to the entry, at least one duration must be selected.
                    val enabled = symptomEntry.isModified && symptomEntry.durations.any { it.selected }
                    // Keyed on onSaveSymptomEntry, remember hands the button the same click lambda
                    // across recompositions until the callback itself changes.
                    DefaultClickButton(
                        text,
                        remember(onSaveSymptomEntry) { { onSaveSymptomEntry() } },
                        enabled = enabled,
                    )
                }
                else -> Unit
            }
        }

        // Only non-editable symptoms are offered in this dialog.
        SymptomsDialog(showSymptomDropdown, symptomEntry.symptoms.filter { !it.editable })

        showExitConfirmDialog.ExitConfirmDialog(onExit = onExitConfirmed)

        showEmergencyWarningDialog.EmergencyWarningDialog()

        // While the warning flag is true, ScrollToLatestEffect is not composed, so its effect
        // starts only once the warning is closed. If the flag turns true again, the effect leaves
        // composition and its coroutine is cancelled.
        if (!showEmergencyWarningDialog.value) {
            pagerState.ScrollToLatestEffect()
        }
    }
}

/**
 * Binds confirmDialog to this flag and logs the view event only while the flag is true. No confirm
 * or cancel actions are passed, so confirmDialog's parameter defaults apply.
 */
@Composable
fun MutableState<Boolean>.EmergencyWarningDialog() {
    if (value) {
        TrackEvent(AnalyticsEvent.ViewLogSymptomEmergencyModal)
    }

    confirmDialog(
        showDialog = this,
        title = stringResource(R.string.emergency_warning_title),
        body = stringResource(R.string.emergency_warning_text),
    )
}

/**
 * Same pattern as EmergencyWarningDialog, but confirming calls onExit and cancelling runs an empty
 * lambda.
 */
@Composable
fun MutableState<Boolean>.ExitConfirmDialog(onExit: () -> Unit) {
    if (value) {
        TrackEvent(AnalyticsEvent.ViewLogSymptomExitModal)
    }

    confirmDialog(
        showDialog = this,
        title = stringResource(R.string.symptom_log_exit_confirm_title),
        body = stringResource(R.string.symptom_log_exit_confirm_warning_text),
        confirmClick = onExit,
        confirmActionText = stringResource(R.string.cta_exit),
        cancelClick = {},
        cancelActionText = stringResource(R.string.cta_cancel),
    )
}

/**
 * Runs trackPageChanges with this pager and the current analytics. Because the effect is keyed on
 * the PagerState, recomposition does not relaunch it; only a different pager does.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerState.ScrollToLatestEffect() {
    val analytics = LocalAnalytics.current
    LaunchedEffect(this) {
        trackPageChanges(this@ScrollToLatestEffect, analytics)
    }
}
// endregion
