/*
 * Shows a modal asking the user to turn on notifications, with an illustration, a title, three
 * icon-and-text rows and two buttons. Visibility lives in the isOpen state, which is shared with
 * modalOverlay and with both button actions. Each button sets that state to false, then calls
 * onEnableNotifications: the primary button passes true and the text button passes false. The
 * caller decides what enabling means; this screen only reports the choice.
 */
package com.brisatro.myzio.android.common

import app.di.AnalyticsEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import ui.buttons.TextButton
import com.brisatro.myzio.android.R
import graphics.Icons
import graphics.Illustrations
import modals.modalOverlay
import textfield.TitleText
import theme.LocalZioColors
import theme.LocalZioTypography

/**
 * EnableNotificationsScreen shows the enable notifications content in modalOverlay.
 *
 * @param onEnableNotifications callback with whether the user chose to enable notifications.
 */
@Composable
fun EnableNotificationsScreen(
    isOpen: MutableState<Boolean> = remember { mutableStateOf(true) },
    onEnableNotifications: (Boolean) -> Unit,
) {
    // Called unconditionally before modalOverlay, so it runs whether or not isOpen is currently
    // true.
    TrackEvent(AnalyticsEvent.ViewAllowNotificationsModal)
    // modalOverlay receives the same state object that both actions write, so their writes to
    // false reach it.
    modalOverlay(
        isOpen = isOpen
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Drawn at 100dp and given the theme's secondary color from LocalZioColors.
            Illustrations.drawIllustration(
                Illustrations.Kind.EnableNotifications,
                Modifier.size(100.dp),
                LocalZioColors.current.secondaryColor
            )
            Spacer(modifier = Modifier.height(24.dp))
            TitleText(
                stringResource(R.string.enable_notifications_title)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each of the three rows pairs an icon, a 12dp gap and a body1 text. Keep the rows
            // alike when adding or changing one.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icons.drawIcon(Icons.Type.Messages)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.enable_notifications_msg1),
                    style = LocalZioTypography.current.webtext.body1
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icons.drawIcon(Icons.Type.Interpret)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.enable_notifications_msg2),
                    style = LocalZioTypography.current.webtext.body1
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icons.drawIcon(Icons.Type.Completed)
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.enable_notifications_msg3),
                    style = LocalZioTypography.current.webtext.body1
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            // remember, keyed on isOpen and onEnableNotifications, keeps one action instance
            // across recompositions and rebuilds it only when either key changes. A caller that
            // passes a new lambda on every composition therefore gets a new action every time.
            PrimaryButton(
                text = stringResource(R.string.enable_notifications_cta1),
                onClick = remember(isOpen, onEnableNotifications) {
                    ConfirmEnableAction(isOpen, onEnableNotifications)
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // This is the secondary choice: it closes the modal and reports false, so callers can
            // record that the user declined.
            TextButton(
                text = stringResource(R.string.enable_notifications_cta2),
                onClick = remember(isOpen, onEnableNotifications) {
                    DisableNotificationsAction(isOpen, onEnableNotifications)
                }
            )
        }
    }
}
