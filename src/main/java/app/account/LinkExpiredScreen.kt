/*
 * Shows the screen for an expired reset-password link. It has a status icon, a title, body text
 * and two buttons: one goes to reset password and the other goes back to sign in. It reports a
 * view event first. It then builds a Scaffold with an empty top bar around one padded column that
 * stacks the items from the bottom and centers them horizontally. Both navigation callbacks
 * default to empty lambdas, so the screen still renders when nothing is passed in.
 */
package app.account

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.AnalyticsEvent.ViewResetPwLinkExpired as ViewResetPWLinkExpired
import app.icons.StatusIcon
import app.textfield.BasicText
import app.textfield.Text
import app.theme.LocalDimens
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackEvent
import buttons.PrimaryButton as Button
import ui.buttons.TextButton

/**
 * A reset password icon with a message telling the user that the link has expired and buttons to
 * navigate to reset password or back to sign in.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter") // Padding not used by content composable
@Composable
fun LinkExpiredContent(
  modifier: Modifier = Modifier,
  onNavigateToResetPassword: () -> Unit = {},
  onNavigateToSignIn: () -> Unit = {},
) {
  // Sends the expired-link view event through TrackEvent before any layout is built.
  TrackEvent(ViewResetPWLinkExpired)

  Scaffold(
    modifier = modifier,
    topBar = {},
    content = {
      Column(
        modifier = Modifier
          .padding(LocalDimens.current.spaceLarge),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The weights 1 and 2 split the spare height. One third goes above the icon and two thirds
        // go between the body text and the buttons, so the icon and text sit above the vertical
        // center.
        Spacer(
          modifier = Modifier.weight(1f)
        )

        // The icon is fixed at 200 dp wide, whatever the screen width.
        StatusIcon.Content(
          StatusIcon.Type.ResetPassword,
          modifier = Modifier
              .width(200.dp)
        )

        // Large gap between icon and title, medium gap between title and body; both sizes come
        // from LocalDimens.
        Spacer(modifier = Modifier.height(LocalDimens.current.spaceLarge))

        Text(
          text = stringResource(id = R.string.link_expired_title),
        )

        Spacer(modifier = Modifier.height(LocalDimens.current.spaceMedium))

        BasicText(
          text = stringResource(id = R.string.link_expired_body),
        )

        Spacer(
          modifier = Modifier.weight(2f)
        )

        // The primary button starts the reset-password navigation and the text button below it
        // returns to sign in.
        Button(
          text = stringResource(id = R.string.link_expired_button_primary),
          onClick = { onNavigateToResetPassword() }
        )

        Spacer(modifier = Modifier.height(LocalDimens.current.spaceMedium))

        TextButton(
          text = stringResource(id = R.string.link_expired_button_secondary),
          onClick = { onNavigateToSignIn() }
        )
      }
    }
  )
}
