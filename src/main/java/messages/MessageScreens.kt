/*
 * Shows one message in full. MessageScreen collects the MessageFeature state, finds the message
 * whose id matches messageId, and passes it to MessageDetail under a top bar with a back button.
 * Until the model is MessagesAvailable and holds that id, only the top bar is drawn. Once the
 * message is found, the screen dispatches ConfirmMessage for it.
 */
package messages

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.AnalyticsEvent
import components.ZioCenteredTopBar
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackScreenView
import message.ConfirmMessage
import message.MessageDetails
import message.MessageFeature
import message.MessagesAvailable
import org.koin.androidx.compose.get
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import time.value

/**
 * Lays out subject, creation date and body in one column, starting from the caller's modifier.
 */
@Composable
fun MessageDetail(messageDetail: MessageDetails, modifier: Modifier) {
    // The scroll covers the whole column, so subject and date scroll away together with a long
    // body.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
    ) {
        // A subject longer than two lines is cut off with an ellipsis.
        Text(
            text = messageDetail.subject,
            color = LocalAppColors.current.primaryText,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTypography.current.styles.title,
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

        // Creation time in the device's zone, as "<long date> at <short time>"
        val createdLocal = LocalDateTime.ofInstant(messageDetail.createdDateTime.value, ZoneId.systemDefault())
        // createdLocal is wall-clock time in the system zone: an instant at 09:30 UTC on a device
        // set to UTC+2 becomes 11:30, and both parts are formatted from that.
        val datePart = createdLocal.format(
            DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
        )
        val timePart = createdLocal.format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        )
        // The resource gets the date as its first argument and the time as its second.
        val dateString = stringResource(
            R.string.mylog_item_date_at_time,
            datePart,
            timePart,
        )

        Text(
            text = dateString,
            fontSize = 18.sp,
            style = LocalAppTypography.current.styles.body,
        )

        Spacer(Modifier.fillMaxWidth().height(24.dp))

        // No line limit here, so the whole body shows and the column scroll reaches its end.
        Text(
            text = messageDetail.body,
            modifier = Modifier.fillMaxSize(),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            style = LocalAppTypography.current.styles.body,
        )
    }
}

@SuppressLint("Parameter", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MessageScreen(
    messageId: String,
    feature: MessageFeature = get(),
    modifier: Modifier,
    onBack: () -> Unit = {},
) {
    TrackScreenView(AnalyticsEvent.ViewMessageDetails)

    // Each new state recomposes the screen and repeats the id lookup below.
    val state by feature.state.collectAsState()

    // Look the message up by its id in the loaded message list
    val message = (state.model as? MessagesAvailable)?.messages?.firstOrNull { it.messageId == messageId }

    // The content padding the Scaffold passes is ignored, which the suppressed lint flags.
    Scaffold(
        topBar = {
            Surface(elevation = 2.dp) {
                val strTitle = stringResource(R.string.messages_title)
                val handleBack = onBack
                // Keyed on onBack, so the click lambda is rebuilt only when the caller passes a
                // different callback.
                val backAction = remember(handleBack) {
                    { handleBack() }
                }
                ZioCenteredTopBar(title = strTitle) {
                    IconButton(onClick = backAction) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
                }
            }
        },
    ) { _ ->
        if (message != null) {
            // Key true fires once per entry into this branch: it fires again if the message
            // disappears and reappears, but not when messageId changes while a message stays
            // found.
            LaunchedEffect(true) { feature.dispatch(ConfirmMessage(messageId)) }
            // The screen's modifier goes to the detail column, not to the Scaffold.
            MessageDetail(messageDetail = message, modifier = modifier)
        }
    }
}
