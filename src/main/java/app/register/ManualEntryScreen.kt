/*
 * Builds a Compose screen for typing a 10-character serial by hand and reacts to the account
 * store's state. ManualEntryScreen collects the store state and runs three keyed effects: one
 * closes the screen on SerialSubmitted, one passes MonitorAssigned's message to onSubmit, and one
 * shows errors in a snackbar. It also composes AppContentScreen while the model is
 * MonitorNotAssigned. EnterSerialBody lays out the text, image, input field, snackbar area and
 * submit button. The serial MutableState is owned by ManualEntryScreen and shared with the body
 * and with ManualEntrySubmit.
 */
package app.register

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brisatro.myzio.android.R
import account.AccountStore
import account.MonitorAssigned
import account.MonitorNotAssigned
import account.SerialSubmitted
import app.di.AnalyticsEvent
import app.di.ButtonAction
import com.brisatro.myzio.android.common.AppContentScreen
import com.brisatro.myzio.android.common.TrackEvent
import app.error.errorOrNull
import app.error.toMessage
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography
import app.symptoms.snackbarHost
import app.symptoms.DefaultClickButton
import app.symptoms.TopBarWithTitle
import buttons.PrimaryButton
import app.textfield.TextField
import app.textfield.BasicText
import provider.asString
import org.koin.androidx.compose.get

@Composable
fun SnackbarContainer(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    // The minimum height plus 20dp of vertical padding keeps this area at least that tall even
    // when no snackbar is showing.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .padding(vertical = 20.dp)
    ) {
        snackbarHost(snackbarHostState)
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ManualEntryScreen(
    modifier: Modifier = Modifier,
    accountStore: AccountStore = get(),
    onSubmit: (String) -> Unit = {},
    onClose: () -> Unit = {},
    onEnterSerial: () -> Unit = {},
    onOther: () -> Unit = {},
    onNavigate: () -> Unit = {}
) {
    TrackEvent(AnalyticsEvent.ViewMonitorManualSerial)

    // Every read of store.value below goes through this State, so each new store state recomposes
    // the screen and re-evaluates the effect keys.
    val store = accountStore.state.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Single source of the serial text: EnterSerialBody writes it, ManualEntrySubmit receives the
    // same instance, and the ENTER_MANUALLY action resets it to empty.
    val text = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    // Set to true whenever MonitorNotAssigned is composed and handed to AppContentScreen; nothing
    // in this screen sets it back to false.
    val showEnterSerialViewed = remember { mutableStateOf(false) }

    // The key is the SerialSubmitted instance or null, so this runs again only when that value
    // changes, and closes the screen once the serial is kept for the start date.
    LaunchedEffect(store.value.model as? SerialSubmitted) {
        if (store.value.model as? SerialSubmitted != null) {
            onClose()
        }
    }

    // Keyed on the MonitorAssigned instance, so onSubmit fires once per new instance, with its
    // message resolved to a string through the current context.
    LaunchedEffect(store.value.model as? MonitorAssigned) {
        (store.value.model as? MonitorAssigned)?.let {
            onSubmit(it.message.asString(context))
        }
    }

    // Errors stay on screen until dismissed
    LaunchedEffect(store.value.errorOrNull()) {
        store.value.errorOrNull()?.let {
            snackbarHostState.showSnackbar(it.toMessage(context), duration = SnackbarDuration.Indefinite)
        }
    }

    (store.value.model as? MonitorNotAssigned)?.let {
        showEnterSerialViewed.value = true

        AppContentScreen(
            account = it,
            showEnterSerialViewed = showEnterSerialViewed,
            onDismiss = { v ->
                when (v) {
                    ButtonAction.ENTER_MANUALLY -> {
                        text.value = ""
                    }
                    ButtonAction.CONTINUE -> {
                        onEnterSerial()
                    }
                    else -> {
                        // Every ButtonAction other than ENTER_MANUALLY and CONTINUE ends up here.
                        onOther()
                    }
                }
            },
        )
    }

    // Composed only while the store reports a request in progress.
    if (store.value.inProgress) {
        DefaultClickButton()
    }

    // The content lambda does not use the Scaffold's padding parameter, which is what the lint
    // suppression on ManualEntryScreen covers.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarWithTitle(
                title = stringResource(id = R.string.enter_serial_screen),
                navigationIcon = { onNavigate() },
            )
        },
    ) {
        EnterSerialBody(
            serialText = text,
            snackbarHostState = snackbarHostState,
            onSubmit = ManualEntrySubmit(text, accountStore, scope),
        )
    }
}

@Composable
fun SerialNumberImage() {
    // maxWidth comes from the incoming constraints, so the image spans the column width after its
    // horizontal padding.
    BoxWithConstraints {
        Image(
            painter = painterResource(id = R.drawable.serial_number_location),
            contentDescription = null,
            modifier = Modifier.width(maxWidth),
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SerialInputField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit
) {
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Filtering runs before truncation, so a pasted "AB-12345678" loses the hyphen and keeps its
    // 10 serial characters. Upper-casing does not depend on the device locale.
    TextField(
        value = value,
        onValueChange = { input ->
            // At most 10 characters, letters and digits only, in upper case
            onValueChange(
                input.filter { it.isLetterOrDigit() }
                    .take(10)
                    .uppercase()
            )
        },
        modifier = modifier.fillMaxWidth(),
        placeholder = stringResource(id = R.string.enter_serial_placeholder),
        style = LocalAppTypography.current.material.h5.copy(
            letterSpacing = 8.sp,
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus(false)
                keyboardController?.hide()
            },
        ),
    )
}

@Composable
fun EnterSerialBody(
    serialText: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    onSubmit: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppDimensions.current.horizontalPadding)
    ) {
        BasicText(stringResource(id = R.string.enter_serial_body))
        Spacer(Modifier.height(32.dp))
        SerialNumberImage()
        Spacer(Modifier.height(32.dp))
        // The field gets the current value and a callback, while the body keeps the state, so the
        // field itself stores nothing.
        SerialInputField(
            value = serialText.value,
            modifier = Modifier.onFocusChanged { focusState ->
                if (!focusState.isFocused) {
                    serialText.value = serialText.value.trim()
                }
            },
            onValueChange = { serialText.value = it },
        )
        // Weight 1f gives the snackbar area all leftover vertical space, which pushes the button
        // to the bottom of the column.
        SnackbarContainer(snackbarHostState, Modifier.weight(1f))
        val focusManager = LocalFocusManager.current
        // Focus is cleared before the current text goes to onSubmit. The button is enabled only at
        // exactly 10 characters, and the field never allows more. For example, "AB1234567" (9
        // characters) leaves it disabled, and one more digit enables it.
        PrimaryButton(
            stringResource(id = R.string.enter_serial_button),
            onClick = {
                focusManager.clearFocus()
                onSubmit(serialText.value)
            },
            modifier = Modifier
                .padding(vertical = 32.dp)
                .fillMaxWidth(),
            enabled = serialText.value.length == 10,
        )
    }
}
