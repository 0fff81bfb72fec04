/*
 * Renders the message inbox from an MVI store. MessagesScreen collects the feature's state and
 * hands each snapshot to MessageList, which wraps everything in pull-to-refresh and, once loading
 * stops, shows an error view, an empty view or a lazy list of MessageDetail rows depending on the
 * model's type. Tapping a row passes its message id up through onMessageClicked, and a pull
 * dispatches Init with a coroutine scope tied to the composition. Sample messages and a ready-made
 * MessagesAvailable value are also declared at top level.
 */
package messages

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.Icon
import com.brisatro.myzio.android.common.showErrorContent
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Clock
import message.Init
import message.MessageDetails
import message.MessageFeature
import message.MessageState
import message.MessagesAvailable
import message.MessagesError
import message.MessagesNotAvailable
import mvi.MviState
import org.koin.androidx.compose.get
import provider.HeadingText
import theme.LocalZioColors
import theme.LocalZioSpacings
import theme.LocalZioTypography
import time.value

/**
 * Four sample messages, the first two unread and the last two read; each timestamp is taken once,
 * when the file's top-level properties are initialized, so all four share nearly the same instant.
 */
val messages = listOf(
    MessageDetails(
        messageId = "1cf97e06-85b1-4a6d-87f1-d828e9daa0ba",
        subject = "Subject 1",
        body = "Testing body 1. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Et morbi convallis magnis tempor leo malesuada in mattis risus. Ultricies dictum cursus faucibus massa. Integer viverra in dui, sit nunc aliquam quis ornare. Dis lacus, vitae iaculis mi arcu lorem phasellus suspendisse. Eget sed ultrices nunc, nisl at. Sed ac faucibus blandit interdum nisl diam elit, non. Quis nunc arcu dis nec mattis vulputate posuere et. Congue bibendum quisque tempus egestas erat consequat. Urna quam quisque nisl nibh tincidunt phasellus.",
        createdDateTime = Clock.System.now(),
        isRead = false,
    ),
    MessageDetails(
        messageId = "099c76f4-a3f1-41ad-a0d2-46e790697f91",
        subject = "Subject 2",
        body = "Testing body 2. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Et morbi convallis magnis tempor leo malesuada in mattis risus. Ultricies dictum cursus faucibus massa. Integer viverra in dui, sit nunc aliquam quis ornare. Dis lacus, vitae iaculis mi arcu lorem phasellus suspendisse. Eget sed ultrices nunc, nisl at. Sed ac faucibus blandit interdum nisl diam elit, non. Quis nunc arcu dis nec mattis vulputate posuere et. Congue bibendum quisque tempus egestas erat consequat. Urna quam quisque nisl nibh tincidunt phasellus.",
        createdDateTime = Clock.System.now(),
        isRead = false,
    ),
    MessageDetails(
        messageId = "0b9c76f4-a3f1-41ad-a0d2-46e790697f91",
        subject = "Subject 3",
        body = "Testing body 3. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Et morbi convallis magnis tempor leo malesuada in mattis risus. Ultricies dictum cursus faucibus massa. Integer viverra in dui, sit nunc aliquam quis ornare. Dis lacus, vitae iaculis mi arcu lorem phasellus suspendisse. Eget sed ultrices nunc, nisl at. Sed ac faucibus blandit interdum nisl diam elit, non. Quis nunc arcu dis nec mattis vulputate posuere et. Congue bibendum quisque tempus egestas erat consequat. Urna quam quisque nisl nibh tincidunt phasellus.",
        createdDateTime = Clock.System.now(),
        isRead = true,
    ),
    MessageDetails(
        messageId = "033c76f4-a3f1-41ad-a0d2-46e790697f91",
        subject = "Subject 4",
        body = "Testing body 4. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Et morbi convallis magnis tempor leo malesuada in mattis risus. Ultricies dictum cursus faucibus massa. Integer viverra in dui, sit nunc aliquam quis ornare. Dis lacus, vitae iaculis mi arcu lorem phasellus suspendisse. Eget sed ultrices nunc, nisl at. Sed ac faucibus blandit interdum nisl diam elit, non. Quis nunc arcu dis nec mattis vulputate posuere et. Congue bibendum quisque tempus egestas erat consequat. Urna quam quisque nisl nibh tincidunt phasellus.",
        createdDateTime = Clock.System.now(),
        isRead = true,
    ),
)

/**
 * Sample success state; its unread count and heading number match the two unread entries in
 * messages, but both are written by hand and will not follow edits to the list.
 */
val myZioMessagesAvailable = MessagesAvailable(
    unreadCount = 2,
    heading = HeadingText("Messages (2)"),
    messages = messages,
)

/**
 * Chooses content from one MVI snapshot. Each branch requires inProgress to be false and checks
 * the model, held in error whatever its subtype, against one type: MessagesError shows the shared
 * error view whose action link reruns onRefresh, MessagesNotAvailable shows EmptyState, and
 * MessagesAvailable shows the list. While loading, or for any other model type, nothing renders
 * beneath the refresh indicator.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MessageList(
    messageState: MviState<out MessageState>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onMessageClicked: (id: String) -> Unit,
) {
    // The swipe state is updated from isRefreshing on every recomposition, so the indicator stays
    // up until the caller passes false; a pull itself only calls onRefresh.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = onRefresh,
        content = {
            val error = messageState.model
            val loading = messageState.inProgress

            val messagesError = (if (!loading && error is MessagesError) error else null)
            messagesError?.let { errorState ->
                showErrorContent(
                    state = errorState,
                    onActionLinkClicked = { onRefresh() },
                )
            }

            val notAvailableError = (if (!loading && error is MessagesNotAvailable) error else null)
            notAvailableError?.let { errorState ->
                EmptyState(errorState)
            }

            val messageAvailable = (if (!loading && error is MessagesAvailable) error else null)
            messageAvailable?.let { successState ->
                LazyColumn(
                    contentPadding = PaddingValues(start = 24.dp, end = 24.dp, bottom = 72.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        items(successState.messages) { message ->
                            MessageDetail(
                                messageDetail = message,
                                onClick = onMessageClicked,
                            )
                        }
                    },
                )
            }
        },
    )
}

/**
 * One inbox row: subject and creation time on the left, an unread dot on the right, then a
 * divider, with the whole row reporting its message id through onClick.
 */
@Composable
fun MessageDetail(
    messageDetail: MessageDetails,
    onClick: (id: String) -> Unit,
) {
    // clickable comes before padding, so the vertical padding lies inside the touch target and a
    // tap anywhere in the padded row fires onClick.
    Row(
        modifier = Modifier
            .clickable { onClick(messageDetail.messageId) }
            .padding(vertical = 16.dp),
    ) {
        // Weight 1 gives the text column all width left after the optional 16dp dot, keeping the
        // dot at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Subject weight mirrors read state: regular once read, bold while unread, matching
            // the dot drawn below.
            Text(
                text = messageDetail.subject,
                color = LocalZioColors.current.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (messageDetail.isRead) {
                    LocalZioTypography.current.styles.h6Regular
                } else {
                    LocalZioTypography.current.styles.h6Bold
                },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Creation time in the device's time zone, as a long date and a short time
            val createdDateTime = LocalDateTime.ofInstant(messageDetail.createdDateTime.value, ZoneId.systemDefault())
            // The string resource takes the long date as its first argument and the short time as
            // its second, both formatted by the default locale's conventions.
            Text(
                text = stringResource(
                    id = R.string.mylog_item_date_at_time,
                    createdDateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)),
                    createdDateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
                ),
                style = LocalZioTypography.current.styles.body,
            )
        }
        // Read rows omit the Canvas entirely, so their text column widens to the full row.
        if (!messageDetail.isRead) {
            // The color is read here because CompositionLocal values cannot be read inside the
            // Canvas draw lambda, which is not composable.
            val unreadColor = LocalZioColors.current.accentNegative
            Canvas(
                modifier = Modifier.size(16.dp),
            ) {
                // With no radius or center given, the circle fills the 16dp canvas, giving an 8dp
                // radius.
                drawCircle(unreadColor)
            }
        }
    }
    // The divider sits below every row, including the last one in the list.
    Divider()
}

/**
 * The feature defaults to the instance resolved from Koin, so callers can pass their own.
 */
@Composable
fun MessagesScreen(
    messagesFeature: MessageFeature = get(),
    onMessageClicked: (id: String) -> Unit,
) {
    // Every state the feature emits triggers recomposition with the latest snapshot.
    val mviStore = messagesFeature.state.collectAsState()
    // Coroutines launched in this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The indicator and the content gate read the same inProgress flag. In this file Init is
    // dispatched only from a pull or the error view's retry link.
    MessageList(
        messageState = mviStore.value,
        isRefreshing = mviStore.value.inProgress,
        onRefresh = { messagesFeature.launchDispatch(Init, coroutineScope) },
        onMessageClicked = onMessageClicked,
    )
}

/**
 * Shown for MessagesNotAvailable: an optional image above a fixed message, centred on the full
 * screen.
 */
@Composable
private fun EmptyState(
    messagesError: MessagesNotAvailable,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // A null image skips the icon but keeps the spacer, so the text is centred together with
        // the gap above it.
        messagesError.image?.let {
            it.Icon(
                tint = LocalZioColors.current.labelSecondary,
            )
        }
        Spacer(modifier = Modifier.height(LocalZioSpacings.current.l))
        // The message comes from a string resource, not from the state, so only the image varies
        // between MessagesNotAvailable values.
        Text(
            text = stringResource(id = R.string.messages_empty),
            modifier = Modifier.padding(horizontal = LocalZioSpacings.current.screenHorizontal),
            color = LocalZioColors.current.label,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = LocalZioTypography.current.styles.h6Regular,
        )
    }
}
