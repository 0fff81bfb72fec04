/*
 * Builds the profile settings screen in Jetpack Compose, reading ProfileFeature and AccountStore
 * as Compose state and reacting to their changes through effects. On entry it dispatches
 * GetProfile, and the header shows the user's name once that store's model is ProfileAvailable.
 * The logout button dispatches LogOut to the account store, and the store's result drives what
 * happens next: LoggedOut calls onLogout, while LogoutUnsuccessful opens a confirm dialog whose
 * confirm button dispatches LogOutConfirmed. Notification opt-in goes through the
 * EnableNotificationsContent prompt and a SetNotifications dispatch, and on API 33+ a permission
 * request is made once the account model is TokenRegistered. Account failures and an optional
 * titleId appear as snackbars.
 */
package app.account2

import account.AccountStore
import account.LogOut
import account.LogOutConfirmed
import account.LoggedOut
import account.LogoutUnsuccessful
import account.SetNotifications
import account.TokenRegistered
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
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.TrackEvent
import app.symptoms.TopBarWithTitle
import app.di.AnalyticsEvent
import app.di.AppSettings
import app.di.BiometricLoginManager
import app.di.NotificationScheduler
import app.profile.GetProfile
import app.profile.ProfileAvailable
import app.profile.ProfileFeature
import app.symptoms.base
import app.symptoms.styles
import app.symptoms.textPrimary
import app.symptoms.textSecondary
import common.AppInfo
import dialog.confirmDialog
import org.koin.androidx.compose.get
import provider.asString
import theme.LocalAppColors
import theme.LocalAppTypography
import util.failureOrNull
import util.toMessage

/**
 * Each dependency defaults to an instance resolved with Koin's get() during composition, and each
 * navigation callback defaults to a no-op, so the screen reaches other screens only through these
 * lambdas.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ProfileSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileFeature = get(),
    accountStore: AccountStore = get(),
    titleId: String? = null,
    onBack: () -> Unit = {},
    onAboutMe: () -> Unit = {},
    onMyMonitor: () -> Unit = {},
    onChangePassword: () -> Unit = {},
    onDeleteAccount: () -> Unit = {},
    onLogout: () -> Unit = {},
    onSupport: () -> Unit = {},
    notificationScheduler: NotificationScheduler = get(),
    biometricLoginManager: BiometricLoginManager = get(),
    appInfo: AppInfo = get(),
) {
    TrackEvent(event = AnalyticsEvent.ViewProfile)

    // collectAsState subscribes this composable, so every new store state recomposes the screen
    // and re-evaluates the effect keys below.
    val profileState = viewModel.state.collectAsState()
    val accountState = accountStore.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // These flags survive recomposition but are reset when the screen leaves composition: one
    // gates the prompt, one is handed to the confirm dialog, and one triggers the SetNotifications
    // dispatch.
    val showEnableNotificationScreen = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val notificationsAccepted = remember { mutableStateOf(false) }
    val analytics = LocalAnalytics.current

    // --------------------------------------------------
    // Dialogs
    // --------------------------------------------------
    if (showEnableNotificationScreen.value) {
        // The prompt is composed only while the flag is true, and its callback clears the flag
        // first, so the prompt goes away on the next recomposition whichever choice is made.
        EnableNotificationsContent(
            onEnableNotifications = { enabled ->
                showEnableNotificationScreen.value = false
                notificationsAccepted.value = enabled

                if (enabled) {
                    // Push the next reminder out indefinitely once notifications are accepted
                    notificationScheduler.settings.putLong(AppSettings.NotificationsPromptTime, Long.MAX_VALUE)
                    analytics.track(AnalyticsEvent.ClickAllowNotificationsOK)
                } else {
                    // Declining sets notificationsAccepted to false and books the next reminder
                    // instead of pushing it out.
                    notificationScheduler.scheduleNextNotification()
                }
            }
        )
    }

    if (notificationsAccepted.value) {
        // Keyed on true, so it runs once each time this branch enters composition. For example,
        // accept gives a dispatch, a later decline removes the effect, and accepting again
        // dispatches once more.
        LaunchedEffect(true) {
            // The effect's own coroutine scope is passed, which ties the dispatch to this effect's
            // lifetime.
            accountStore.launchDispatch(SetNotifications(true), this)
        }
    }

    // While symptom logs wait to be sent, the store asks before logging out.
    ShowLogoutDialog(showLogoutDialog, accountStore, accountState.value.model as? LogoutUnsuccessful)

    // --------------------------------------------------
    // Screen events (MVI side effects)
    // --------------------------------------------------

    val notificationPermission: PermissionState? = if (Build.VERSION.SDK_INT >= 33) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices this is
        // null and the ?. call below skips the request.
        rememberPermissionState("android.permission.POST_NOTIFICATIONS")
    } else {
        null
    }

    // True only while the account store is idle with a TokenRegistered model, and used as a key so
    // the effect restarts on each flip.
    val permissionRequested =
        !accountState.value.inProgress && accountState.value.model is TokenRegistered
    DisposableEffect(permissionRequested) {
        val current = accountState.value
        // The effect rechecks live state instead of trusting the key, so the flip back to false
        // does nothing. For example, inProgress going true to false with model TokenRegistered
        // turns the key true and makes exactly one request.
        if (!current.inProgress && current.model is TokenRegistered) {
            notificationPermission?.launchPermissionRequest()
        }
        onDispose { }
    }

    LaunchedEffect(true) {
        // Keyed on true, so the profile is fetched once when the screen enters composition, not on
        // every recomposition.
        viewModel.launchDispatch(GetProfile, this)
    }

    val loggedOut = !accountState.value.inProgress && accountState.value.model is LoggedOut
    // Once the store has logged out, the screen hands over; LogoutUnsuccessful raises the dialog.
    DisposableEffect(loggedOut, accountState.value.model) {
        // The model key is what restarts this effect for LogoutUnsuccessful, because loggedOut
        // stays false in that case. The checks read current state, so a restart while inProgress
        // is true does nothing.
        val current = accountState.value
        if (!current.inProgress && current.model is LoggedOut) {
            onLogout()
        }
        if (!current.inProgress && current.model is LogoutUnsuccessful) {
            // This only raises the flag. ShowLogoutDialog still draws nothing unless the same
            // model is LogoutUnsuccessful.
            showLogoutDialog.value = true
        }
        onDispose { }
    }

    // Restarts when the failure or titleId changes. showSnackbar suspends until each snackbar is
    // dismissed or times out, so the failure message shows before the title, and a key change
    // cancels the current run.
    LaunchedEffect(accountState.value.failureOrNull(), titleId) {
        val failure = accountState.value.failureOrNull()
        if (failure != null) {
            scaffoldState.snackbarHostState.showSnackbar(failure.toMessage(context))
        }
        if (titleId != null) {
            // titleId is shown as literal text, not looked up as a string resource.
            scaffoldState.snackbarHostState.showSnackbar(titleId)
        }
    }

    // Either store being busy shows the bar. It is composed outside the Scaffold, so where it
    // appears depends on the caller's layout.
    if (accountState.value.inProgress || profileState.value.inProgress) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    // --------------------------------------------------
    // Main Scaffold
    // --------------------------------------------------
    Scaffold(
        modifier = modifier.padding(bottom = 16.dp),
        scaffoldState = scaffoldState,
        topBar = {
            TopBarWithTitle(title = stringResource(R.string.profile_screen), navigationIcon = { onBack() })
        },
        snackbarHost = { hostState ->
            SnackbarHost(hostState = hostState) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) {
        // Reuses the caller's modifier, so whatever it carries applies here as well as to the
        // Scaffold.
        LazyColumn(
            modifier = modifier.fillMaxSize()
        ) {
            // ----------------------
            // About me and my monitor
            // ----------------------
            item {
                // The name header appears only for ProfileAvailable. With any other model, the
                // section starts directly with its rows.
                val profile = profileState.value.model as? ProfileAvailable
                if (profile != null) {
                    SectionTitle("${profile.firstName} ${profile.lastName}")
                }
                SettingsRow(
                    title = stringResource(R.string.profile_about_me),
                    onClick = { onAboutMe() }
                )
                SettingsRow(
                    title = stringResource(R.string.profile_my_monitor),
                    onClick = { onMyMonitor() }
                )
            }

            // ----------------------
            // Account
            // ----------------------
            item {
                SectionTitle(stringResource(R.string.profile_section_title))

                // Tapping only raises the prompt flag, and the real work happens in the prompt
                // callback above.
                SettingsRow(
                    title = stringResource(R.string.profile_notification),
                    onClick = {
                        showEnableNotificationScreen.value = true
                    }
                )
                // Availability and the enabled value are read on each recomposition of this item,
                // and the row is hidden when biometrics are unavailable.
                if (biometricLoginManager.isBiometricAvailable()) {
                    ToggleRow(
                        title = stringResource(R.string.profile_biometrics),
                        checked = biometricLoginManager.isBiometricEnabled(),
                        onCheckedChange = { biometricLoginManager.setBiometricEnabled(it) }
                    )
                }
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
                // The footer button is the only logout entry. It dispatches LogOut in the screen's
                // remembered scope, which ends when the screen leaves composition, and the outcome
                // comes back through accountState.
                VersionFooter(appInfo.versionName(), onClick = { accountStore.launchDispatch(LogOut, scope) })
            }
        }
    }
}

/**
 * Draws nothing unless error is non-null. The visibility flag is owned by the caller and passed
 * through, and the dialog text comes from the error's heading, message and CTA labels.
 */
@Composable
fun ShowLogoutDialog(
    showDialog: androidx.compose.runtime.MutableState<Boolean>,
    accountStore: AccountStore,
    error: LogoutUnsuccessful?
) {
    // A remembered scope is used because the confirm lambda runs from a click, outside any
    // composable effect.
    val scope = rememberCoroutineScope()
    if (error != null) {
        val title = error.heading.asString()
        val message = error.message.asString()
        // Confirm logs out anyway, while dismiss only hides the dialog.
        val onConfirm: () -> Unit = {
            accountStore.launchDispatch(LogOutConfirmed, scope)
        }
        val confirmText = error.mainCta.label.asString()
        val onDismiss: () -> Unit = { }
        val dismissText = error.subCta.label.asString()
        // The arguments are positional, so their order must match confirmDialog's parameter list.
        confirmDialog(
            showDialog,
            true,
            null,
            title,
            message,
            onConfirm,
            confirmText,
            onDismiss,
            dismissText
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
    // Padding comes before clickable, so the touch area excludes the 16dp and 10dp insets while
    // the row still fills the width.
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
            style = LocalAppTypography.current.styles.body
        )
        // The icon has a null description because the title text already carries the row's
        // meaning.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
    // The divider sits outside the padded Row, so it spans the full width under each row.
    Divider()
}

@Composable
fun VersionFooter(
    version: String,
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
        // profile_version is formatted with the version name as its argument.
        Text(
            text = stringResource(R.string.profile_version, version),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.base.small
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.profile_copyright),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.base.small
        )
    }
}

@Composable
fun SectionTitle(title: String) {
    // Emits three sibling elements with no container, so their layout depends on the caller, here
    // a lazy list item.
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
    // Seeded from checked on first composition only. After that, the switch follows the user's
    // taps and reports each new value outward.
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
            style = LocalAppTypography.current.styles.body
        )
        Switch(
            checked = isChecked.value,
            onCheckedChange = { value ->
                isChecked.value = value
                onCheckedChange(value)
            },
            colors = SwitchDefaults.colors(checkedThumbColor = LocalAppColors.current.secondary)
        )
    }
    Divider()
}
