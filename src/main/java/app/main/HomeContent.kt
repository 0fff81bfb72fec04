/*
 * Builds the home dashboard screen with Jetpack Compose. HomeContent collects the dashboard and
 * account store states and dispatches LoadDashboard whenever the screen starts. It asks for the
 * notification permission once a push token is registered, then hands the dashboard state to
 * DashboardBody. DashboardBody shows a spinner, an error or a scrolling list, and builds that list
 * from the smaller card composables. User actions go back to the caller through callbacks. The
 * top-level values are hard-coded instances of the same models.
 */
package app.main

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import com.brisatro.myzio.android.R
import account.TokenRegistered
import account.AccountStore
import account.SetNotifications
import com.brisatro.myzio.android.common.EnableNotificationsContent
import com.brisatro.myzio.android.common.LocalAnalytics
import com.brisatro.myzio.android.common.onLifecycleEvent
import com.brisatro.myzio.android.common.showErrorContent
import app.core.DashboardModel
import mvi.MviState
import app.dashboard.CountdownDetails
import app.dashboard.DashboardAvailable
import app.dashboard.DashboardStore
import app.dashboard.LoadDashboard
import app.dashboard.NoConnectionActivity
import app.dashboard.PackageCardModel
import app.dashboard.TipDetails
import app.dashboard.VideoDetails
import app.di.ButtonAction
import app.di.Cta
import app.di.MonitorAction
import app.di.AppSettings
import app.di.NotificationScheduler
import app.di.WearingKind
import api.ActionType
import api.AlertType
import app.model.CardType
import api.ZioDeviceType
import app.onboarding.VideoContent
import app.symptoms.CounterLabel
import provider.TextValue
import provider.asString
import app.theme.LocalZioColors
import app.theme.LocalZioTypography
import app.textfield.HighlightedText as HtmlText
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.datetime.Clock
import org.koin.androidx.compose.get

/**
 * Hard-coded countdown model. Its buttonPressCount of 1 makes DaysToGoCard show the press row and
 * pick the plural form for a count of one.
 */
val daysToGoCard = CountdownDetails(
    daysPrescribed = 14,
    daysLeft = 12,
    daysWorn = 2,
    buttonPressCount = 1,
    label = TextValue("Days To Go"),
    message = TextValue("You can remove your Zio on <b>May 1, 2022</b>")
)
/**
 * Kept as its own value because it is reused as the first entry of cards.
 */
val packageTrackingCard = PackageCardModel(
    deviceType = CardType.PACKAGE_TRACKING,
    deviceAction = MonitorAction.TRACK_PACKAGE,
    title = TextValue("Your Monitor Is On The Way!"),
    message = TextValue("It's scheduled for delivery<br><b>April 12, 2021</b>"),
    actionButton = Cta(TextValue("Track Package"), ButtonAction.DONE),
)
/**
 * Three package cards, each pairing a CardType with the MonitorAction that PackageCard reports
 * when its button is tapped.
 */
val cards = listOf(
    packageTrackingCard,
    PackageCardModel(
        deviceType = CardType.REGISTER_APPLY,
        deviceAction = MonitorAction.REGISTER_MONITOR,
        title = TextValue("Hello, Jordan"),
        message = TextValue("Register your monitor to add it to your account"),
        actionButton = Cta(TextValue("Register Your Monitor"), ButtonAction.DONE),
    ),
    PackageCardModel(
        deviceType = CardType.REMOVE_XT,
        deviceAction = MonitorAction.RETURN_MONITOR,
        title = TextValue("Return your monitor"),
        message = TextValue("It's time to remove and return your monitor"),
        actionButton = Cta(TextValue("Return Your Monitor"), ButtonAction.DONE),
    )
)
/**
 * Each tip pairs an AlertType with a WearingKind. TipCard shows only the label, and a tap reports
 * only the AlertType through tipType.
 */
val tips = listOf(
    TipDetails(AlertType.WEARING_XT, WearingKind.WEARING, TextValue("Wearing Zio: Day 1")),
    TipDetails(AlertType.FLYING_XT, WearingKind.FLYING, TextValue("Flying With Your  Zio")),
    TipDetails(AlertType.FELL_OFF, WearingKind.FELL_OFF, TextValue("My Zio Monitor Fell Off")),
    TipDetails(AlertType.MULTIPLE_DEVICES, WearingKind.MULTIPLE_MONITORS, TextValue("Multiple Devices")),
)
/**
 * The !! makes this initializer throw if either forPatchingContent lookup returns null.
 */
val videos = listOf(
    VideoDetails(
        ActionType.APPLY_XT, "https://media.example/hubfs/how-zio-works-header.jpg", TextValue(
            ""), VideoContent.forPatchingContent(ZioDeviceType.ZIO_XT)!!
    ),
    VideoDetails(
        ActionType.APPLY_AT, "https://media.example/hubfs/how-zio-works-header.jpg", TextValue(
            ""), VideoContent.forPatchingContent(ZioDeviceType.ZIO_AT)!!
    )
)

/**
 * The stores and the scheduler default to Koin's get(), so a caller or preview can pass its own
 * instances instead. The navigation callbacks have no defaults and must be supplied.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    dashboardStore: DashboardStore = get(),
    accountStore: AccountStore = get(),
    notificationPolicy: NotificationScheduler = get(),
    onRegisterMonitor: () -> Unit,
    onReturnMonitor: () -> Unit,
    onTrackPackage: (String) -> Unit,
    onShowTipDetails: (AlertType) -> Unit,
    onShowVideoDetails: (VideoDetails) -> Unit,
    onGetResearchConsent: () -> Unit,
) {
    // This scope lives as long as HomeContent stays composed and is used by onClose to reload the
    // dashboard.
    val coroutineScope = rememberCoroutineScope()
    // collectAsState recomposes this screen on every new store state, and the values are read
    // through .value below.
    val dashboardState = dashboardStore.state.collectAsState()
    val accountState = accountStore.state.collectAsState()
    // Held with remember, so the flag survives recomposition but starts false again whenever
    // HomeContent re-enters composition.
    val showPermissionRequest = remember { mutableStateOf(false) }

    // Registered for ON_START, so the dashboard reloads on first start and again each time the
    // screen returns to the foreground, using the scope handed to the callback.
    onLifecycleEvent(Lifecycle.Event.ON_START) { scope ->
        dashboardStore.launchDispatch(LoadDashboard, scope)
    }

    // Keyed on a constant, so SetNotifications is dispatched once each time the flag turns true. It is
    // cancelled if the flag goes false before it finishes.
    if (showPermissionRequest.value) {
        LaunchedEffect(true) {
            accountStore.launchDispatch(SetNotifications(true), this)
        }
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older devices
    // permissionState is null and the ?. call below skips the request. The branch depends only on
    // SDK_INT, so the remember call inside it is made on every composition or on none.
    val permissionState = if (Build.VERSION.SDK_INT >= 33) {
        rememberPermissionState("android.permission.POST_NOTIFICATIONS")
    } else {
        null
    }
    // Read once per composition to build the effect key. A change in either inProgress or the
    // model type changes the key and restarts the effect.
    val account = accountState.value
    // Ask for the notification permission once the push token has been registered.
    DisposableEffect(!account.inProgress && account.model is TokenRegistered) {
        // Re-read the state rather than trusting the key. The effect runs on first composition and
        // again on every flip, so the request fires only when the token is registered and not still
        // in progress, and a flip back does nothing.
        val current = accountState.value
        if (!current.inProgress && current.model is TokenRegistered) {
            permissionState?.launchPermissionRequest()
        }
        // DisposableEffect must return an onDispose result; nothing here needs cleanup.
        onDispose { }
    }

    // The trailing lambda is DashboardBody's content slot. DashboardBody composes it before its
    // own loading, error and list branches, so the notification prompt can show in any dashboard
    // state.
    DashboardBody(
        modifier = modifier.fillMaxSize(),
        dashboardState = dashboardState.value,
        onTrackPackage = onTrackPackage,
        onRegisterMonitor = onRegisterMonitor,
        onReturnMonitor = onReturnMonitor,
        onShowTipDetails = onShowTipDetails,
        onShowVideoDetails = onShowVideoDetails,
        onGetResearchConsent = onGetResearchConsent,
        onClose = { dashboardStore.launchDispatch(LoadDashboard, coroutineScope) },
    ) {
        // The stored value is the epoch second after which the prompt may be shown again.
        if (Clock.System.now().epochSeconds >
            notificationPolicy.settings.getLong(AppSettings.NotificationsPromptTime, 0L)
        ) {
            // A missing key reads as 0, so the prompt shows on first use. With a stored value of
            // 1000, it stays hidden until now reaches second 1001. ToggleHandler receives the same
            // showPermissionRequest state that gates the SetNotifications effect above.
            EnableNotificationsContent(
                onEnableNotifications = ToggleHandler(showPermissionRequest, notificationPolicy, LocalAnalytics.current)
            )
        }
    }
}

/**
 * Chooses what to draw from one MviState. While inProgress it shows a centered spinner and ignores
 * the model entirely. Otherwise a NoConnectionActivity model shows the error content and a
 * DashboardAvailable model shows the list. Any other model leaves only the content slot. Every
 * callback defaults to a no-op, so the body can be composed with state alone.
 */
@Composable
fun DashboardBody(
    modifier: Modifier = Modifier,
    dashboardState: MviState<DashboardModel>,
    onTrackPackage: (trackingNo: String) -> Unit = {},
    onRegisterMonitor: () -> Unit = {},
    onReturnMonitor: () -> Unit = {},
    onShowTipDetails: (type: AlertType) -> Unit = {},
    onShowVideoDetails: (model: VideoDetails) -> Unit = {},
    onGetResearchConsent: () -> Unit = {},
    onClose: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    content()
    val inProgress = dashboardState.inProgress
    if (inProgress) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(100.dp))
        }
    }
    val model = dashboardState.model
    // The as? cast yields null for every other model type, which turns the type check into the
    // branch condition.
    val alert = if (!inProgress) model as? NoConnectionActivity else null
    if (alert != null) {
        // Closing the error calls onClose, which in HomeContent dispatches LoadDashboard again.
        showErrorContent(alert) { onClose() }
    }
    // The same 28dp serves as the horizontal inset of every section and as the height of the
    // spacer items between sections.
    val sectionPadding = 28.dp
    // Remembered outside the dashboard branch, so the scroll position is kept while a reload
    // briefly replaces the list with the spinner.
    val listState = rememberLazyListState()
    val dashboard = if (!inProgress) model as? DashboardAvailable else null
    if (dashboard != null) {
        // The countdown card fills the top edge. When there is no countdown, the 20dp top padding
        // keeps the first hero card off the edge.
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(
                top = if (dashboard.countdown.isEmpty()) 20.dp else 0.dp,
                bottom = 72.dp
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Countdown cards get no horizontal padding, unlike the hero cards, so they span the
            // full width.
            items(dashboard.countdown) { DaysToGoCard(it) }
            items(dashboard.heroCards) { card ->
                PackageCard(card, Modifier.padding(horizontal = sectionPadding)) { action ->
                    when (action) {
                        MonitorAction.REGISTER_MONITOR -> onRegisterMonitor()
                        MonitorAction.RETURN_MONITOR -> onReturnMonitor()
                        // A missing tracking URL is passed on as an empty string, never null.
                        MonitorAction.TRACK_PACKAGE -> onTrackPackage(card.linkUrl.orEmpty())
                        else -> Unit
                    }
                }
            }
            // Together with the list's 20dp spacedBy, this spacer gives a 68dp gap between
            // sections: 20 plus 28 plus 20.
            item { Spacer(modifier = Modifier.height(sectionPadding)) }
            item {
                // The nested LazyRow scrolls on the other axis, so placing it inside a LazyColumn
                // item is allowed.
                LazyRow(contentPadding = PaddingValues(horizontal = sectionPadding)) {
                    items(dashboard.tips) { tip ->
                        TipCard(tip) { onShowTipDetails(tip.tipType) }
                    }
                }
            }
            // The research button appears only while researchConsent is false, and disappears once
            // the model reports consent.
            if (!dashboard.researchConsent) {
                item {
                    PrimaryButton(Modifier.padding(horizontal = sectionPadding), onGetResearchConsent)
                }
            }
            item { Spacer(modifier = Modifier.height(sectionPadding)) }
            item {
                LazyRow(contentPadding = PaddingValues(horizontal = sectionPadding)) {
                    items(dashboard.videos) { video ->
                        VideoCard(video) { onShowVideoDetails(video) }
                    }
                }
            }
        }
    }
}

/**
 * Draws one countdown entry on the surface color. The message text is handed whole to
 * HighlightedText, imported here as HtmlText. The press-count row with its dividers appears only
 * when buttonPressCount is not null.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DaysToGoCard(
    countdown: CountdownDetails,
) {
    Column(
        modifier = Modifier
            .background(LocalZioColors.current.surface)
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        CounterLabel(
            x = countdown.daysLeft,
            y = countdown.daysPrescribed,
            text = countdown.label.asString(),
        )
        val message = countdown.message.asString()
        HtmlText(
            text = message,
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            lineHeight = 28.sp,
            style = LocalZioTypography.current.material.body2,
        )
        Spacer(modifier = Modifier.height(24.dp))
        countdown.buttonPressCount?.let {
            Divider()
            Row(modifier = Modifier.padding(vertical = 24.dp)) {
                Text(text = it.toString(), style = LocalZioTypography.current.material.h3)
                Spacer(modifier = Modifier.width(10.dp))
                // The count selects the plural form. For example, 1 picks the resource's form for
                // one, and 2 picks its form for other in English.
                val value = pluralStringResource(R.plurals.days_left_counter_presses, it)
                Text(text = value, style = LocalZioTypography.current.material.body2)
            }
            Divider()
        }
    }
}

/**
 * Uses Material 3's clickable ElevatedCard overload, so the whole card is the touch target.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TipCard(
    tip: TipDetails,
    onClick: () -> Unit,
) {
    ElevatedCard(
        onClick = onClick,
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Text(text = tip.label.asString(), modifier = Modifier.padding(16.dp))
    }
}

/**
 * The button reports card.deviceAction rather than anything from actionButton. Only the button's
 * label comes from actionButton.
 */
@Composable
fun PackageCard(
    card: PackageCardModel,
    modifier: Modifier = Modifier,
    onAction: (MonitorAction) -> Unit = {},
) {
    ElevatedCard(
        modifier = modifier,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = card.title.asString())
            Text(text = card.message.asString())
            TextButton(onClick = { onAction(card.deviceAction) }) {
                Text(text = card.actionButton.label.asString())
            }
        }
    }
}

/**
 * The clickable modifier is placed before padding, so the 20dp padding lies inside the touch area
 * and the whole full-width box responds to taps.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20),
        colors = CardDefaults.cardColors(containerColor = LocalZioColors.current.secondary2),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(20.dp)
        ) { Text(text = stringResource(R.string.user_research_participate_message), color = Color.White) }
    }
}


/**
 * Every video card has a fixed 200 by 350dp size, so cards in the row line up whatever their label
 * length.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoCard(
    video: VideoDetails,
    action: () -> Unit = {},
) {
    Card(
        onClick = { action() },
        modifier = Modifier.size(200.dp, 350.dp),
    ) {
        Text(text = video.label.asString(), modifier = Modifier.padding(16.dp))
    }
}
