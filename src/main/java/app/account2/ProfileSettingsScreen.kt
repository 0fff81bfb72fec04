package app.account2

import account.AccountError
import account.AccountState
import account.AccountStore
import account.AcknowledgeAccountError
import account.EnablePushNotifications
import account.NotificationPermissionRequested
import account.PhoneCallRequested
import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.EnableNotificationsContent
import com.brisatro.myzio.android.common.TrackEvent
import components.AppAlertDialog
import components.LaunchedIndeterminateLinearLoader
import app.symptoms.TopBarWithTitle
import app.di.AnalyticsEvent
import app.di.NotificationScheduler
import core.PreferenceKey
import icons.AppIcon
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.get
import profiledata.LoadProfile
import app.profile.ProfileFeature
import theme.LocalAppColors
import theme.LocalAppTypography
import util.asString
import util.failureOrNull
import util.toMessage

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ProfileSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileFeature = get(),
    accountStore: AccountStore = get(),
    titleId: String? = null,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onChangePassword: () -> Unit = {},
    onDeleteAccount: () -> Unit = {},
    onLogout: () -> Unit = {},
    onSupport: () -> Unit = {},
    onSettingsChanged: () -> Unit = {},
    onPhoneCall: () -> Unit = {},
    notificationScheduler: NotificationScheduler = get()
) {
    // Analytics records one view each time this screen enters composition.
    TrackEvent(event = AnalyticsEvent.ViewProfile)

    val profileState = viewModel.state.collectAsState()
    val accountState = accountStore.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val showEnableNotificationScreen = remember { mutableStateOf(false) }
    val showNetworkErrorDialog = remember { mutableStateOf(false) }
    val notificationsAccepted = remember { mutableStateOf(false) }

    // --------------------------------------------------
    // Dialogs
    // --------------------------------------------------
    if (showEnableNotificationScreen.value) {
        // The screen is hidden before either branch runs, so it closes whether notifications were
        // accepted or declined.
        EnableNotificationsContent(
            onEnableNotifications = { enabled ->
                showEnableNotificationScreen.value = false
                notificationsAccepted.value = enabled

                if (enabled) {
                    // Push the next reminder out indefinitely once notifications are accepted
                    notificationScheduler.preferences.putLong(PreferenceKey.NotificationReminder, Long.MAX_VALUE)
                    notificationScheduler.analytics.track(AnalyticsEvent.PushNotificationsAccepted)
                } else {
                    // On decline, another reminder is scheduled instead of pushing the next one
                    // out.
                    notificationScheduler.scheduleNextNotification()
                }
            }
        )
    }

    if (notificationsAccepted.value) {
        // Dispatches once while notificationsAccepted stays true. If it turns false and then true
        // again, the effect re-enters composition and dispatches again.
        LaunchedEffect(true) {
            accountStore.dispatch(EnablePushNotifications(0), this)
        }
    }

    if (showNetworkErrorDialog.value) {
        // Passes the current store data. The dialog draws nothing unless that data is an
        // AccountError, even while the flag is true.
        ShowAccountErrorDialog(showNetworkErrorDialog, accountStore, scope, accountState.value.data)
    }

    // --------------------------------------------------
    // Screen events (MVI side effects)
    // --------------------------------------------------
    val phoneCallRequested = !accountState.value.inProgress && accountState.value.data is PhoneCallRequested
    // Keyed on the boolean rather than the whole state, so onPhoneCall runs once each time the
    // store settles into PhoneCallRequested, not on every recomposition. The state is read again
    // inside because the effect body runs after composition. Nothing needs cleanup, so onDispose
    // is empty.
    DisposableEffect(phoneCallRequested) {
        val current = accountState.value
        if (!current.inProgress && current.data is PhoneCallRequested) {
            onPhoneCall()
        }
        onDispose { }
    }

    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that there is nothing to
    // ask for, so this stays null.
    val notificationPermission: PermissionState? = if (Build.VERSION.SDK_INT >= 33) {
        rememberPermissionState("android.permission.POST_NOTIFICATIONS")
    } else {
        null
    }

    val permissionRequested =
        !accountState.value.inProgress && accountState.value.data is NotificationPermissionRequested
    // Same once-per-transition pattern as the phone call effect. On API levels below 33 the
    // permission state is null and the request is skipped.
    DisposableEffect(permissionRequested) {
        val current = accountState.value
        if (!current.inProgress && current.data is NotificationPermissionRequested) {
            notificationPermission?.launchPermissionRequest()
        }
        onDispose { }
    }

    // The profile loads once each time this screen enters composition.
    LaunchedEffect(true) {
        viewModel.dispatch(LoadProfile, this)
    }

    val accountErrorShown = !accountState.value.inProgress && accountState.value.data is AccountError
    // Only raises the flag. If the user dismisses the dialog while the error stays in the store,
    // the key stays true and the dialog does not reopen until the data leaves AccountError and
    // returns.
    DisposableEffect(accountErrorShown) {
        val current = accountState.value
        if (!current.inProgress && current.data is AccountError) {
            showNetworkErrorDialog.value = true
        }
        onDispose { }
    }

    // Re-runs whenever the failure or titleId changes. showSnackbar suspends until the snackbar is
    // dismissed, so the titleId message appears only after the failure message. A key change
    // cancels and restarts both.
    LaunchedEffect(accountState.value.failureOrNull(), titleId) {
        val failure = accountState.value.failureOrNull()
        if (failure != null) {
            scaffoldState.snackbarHostState.showSnackbar(failure.toMessage(context))
        }
        if (titleId != null) {
            scaffoldState.snackbarHostState.showSnackbar(titleId)
        }
    }

    // The loader shows while either the account store or the profile is busy.
    if (accountState.value.inProgress || profileState.value.inProgress) {
        LaunchedIndeterminateLinearLoader()
    }

    // --------------------------------------------------
    // Main Scaffold
    // --------------------------------------------------
    Scaffold(
        modifier = modifier.padding(bottom = 16.dp),
        scaffoldState = scaffoldState,
        topBar = {
            TopBarWithTitle(titleId = stringResource(R.string.profile_screen), onBackClick = { onBack() })
        },
        snackbarHost = { hostState ->
            SnackbarHost(hostState = hostState) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) {
        LazyColumn(
            modifier = modifier.fillMaxSize()
        ) {
            // ----------------------
            // Account
            // ----------------------
            item {
                SectionTitle(stringResource(R.string.profile_section_title))

                SettingsRow(
                    title = stringResource(R.string.profile_notification),
                    onClick = {
                        showEnableNotificationScreen.value = true
                    }
                )
                SettingsRow(
                    title = stringResource(R.string.profile_change_password),
                    onClick = { onChangePassword() }
                )
                SettingsRow(
                    title = stringResource(R.string.profile_delete_account),
                    onClick = { onDeleteAccount() }
                )
                SettingsRow(
                    title = stringResource(R.string.profile_support_resources),
                    onClick = { onSupport() }
                )
            }

            // ----------------------
            // Version footer
            // ----------------------
            item {
                VersionFooter(onClick = { onLogout() })
            }
        }
    }
}

@Composable
fun ShowAccountErrorDialog(
    showDialog: MutableState<Boolean>,
    accountStore: AccountStore,
    coroutineScope: CoroutineScope,
    accountState: AccountState?
) {
    // Any other state renders no dialog and leaves showDialog unchanged.
    val error = accountState as? AccountError
    if (error != null) {
        val title = error.title?.asString()
        val message = error.message?.asString()
        // Confirm clears the error in the store, while dismiss only hides the dialog and leaves
        // the error in place.
        val onConfirm: () -> Unit = {
            showDialog.value = false
            accountStore.dispatch(AcknowledgeAccountError, coroutineScope)
        }
        val confirmText = error.confirmButton?.text?.asString()
        val onDismiss: () -> Unit = { showDialog.value = false }
        val dismissText = error.dismissButton?.text?.asString()
        AppAlertDialog(
            title = title,
            message = message,
            onConfirm = onConfirm,
            confirmText = confirmText,
            onDismiss = onDismiss,
            dismissText = dismissText
        )
    }
}

// --------------------------------------------------
// UI PRIMITIVES
// --------------------------------------------------

@Composable
fun SettingsRow(
    title: String,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 16 dp side and 10 dp top and bottom margins sit
    // outside the touch area.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            fontWeight = FontWeight.Medium,
            style = LocalAppTypography.current.rowTitle
        )
        AppIcon.Icon(AppIcon.Name.ChevronRight)
    }
    Divider()
}

@Composable
fun VersionFooter(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = { onClick() }) {
            Text(text = stringResource(R.string.profile_logout))
        }
        Spacer(modifier = Modifier.height(10.dp))
        val version = "2.0.0 (1229)"
        Text(
            text = stringResource(R.string.profile_version, version),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.base.caption
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.profile_copyright),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.base.caption
        )
    }
}

@Composable
fun SectionTitle(title: String) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.base.title
    )
    Divider()
}

@Composable
fun ToggleRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The switch is seeded from checked only on first composition. After that it follows its own
    // toggles, and later values of checked are not picked up.
    val isChecked = remember { mutableStateOf(checked) }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            fontWeight = FontWeight.Medium,
            style = LocalAppTypography.current.rowTitle
        )
        Switch(
            checked = isChecked.value,
            onCheckedChange = { value ->
                isChecked.value = value
                onCheckedChange(value)
            },
            colors = SwitchDefaults.colors(checkedThumbColor = LocalAppColors.current.accent)
        )
    }
    Divider()
}
