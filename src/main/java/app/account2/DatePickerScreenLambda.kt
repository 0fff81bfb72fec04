package app.account2

import account.AccountStore
import account.StartDateUpdated
import account.UpdateStartDate
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.symptoms.TopBarWithTitle
import buttons.PrimaryButton
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.BirthdateField
import com.brisatro.myzio.android.common.parseDate
import java.time.LocalDate
import org.koin.androidx.compose.get
import util.failureOrNull
import util.toMessage

/**
 * Content for MONITOR_START_DATE: the start date of the current monitor, seeded from the
 * "defaultDate" argument (an epoch day).
 */
internal class MonitorStartDateScreenContent(
    private val navigator: NavController
) {
    @Composable
    fun Content(p1: NavBackStackEntry) {
        // Resolves the AccountStore from Koin, remembered in the composition
        val store: AccountStore = get()
        // A null bundle makes the date null. LocalDate.now() is evaluated on every call, even when
        // "defaultDate" is present.
        val bundle = p1.arguments
        StartDateScreen(
            Modifier.semantics(false, SemanticsLambda(p1)),
            store,
            bundle?.getLong("defaultDate", LocalDate.now().toEpochDay()),
            ShowToastLambda(navigator),
            PopBackStackAction(navigator),
        )
    }
}

/** The start date typed as MMddyyyy; Save sends UpdateStartDate and StartDateUpdated closes it. */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun StartDateScreen(
    modifier: Modifier,
    accountStore: AccountStore,
    epochDay: Long?,
    onMessage: (String) -> Unit,
    onBack: () -> Unit,
) {
    val state by accountStore.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val text = remember {
        mutableStateOf(epochDay?.let { LocalDate.ofEpochDay(it).format(birthdateFormatter) } ?: "")
    }
    val updated = state.takeUnless { it.inProgress }?.model as? StartDateUpdated
    LaunchedEffect(updated) {
        updated?.let { onMessage(it.message.resolveLabel(context)) }
    }
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.my_monitor_label_start_date), navigationIcon = onBack) },
    ) {
        Column(modifier = Modifier.padding(36.dp)) {
            if (state.inProgress) {
                LinearProgressIndicator()
            }
            BirthdateField(
                birthdateValue = text.value,
                label = stringResource(R.string.my_monitor_label_start_date),
                supportingText = state.failureOrNull()?.toMessage(context) ?: "",
                onValueChange = { text.value = it },
            )
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                stringResource(R.string.cta_save),
                { accountStore.launchDispatch(UpdateStartDate(parseDate(text.value)), scope) },
                enabled = text.value.length == 8,
            )
        }
    }
}
