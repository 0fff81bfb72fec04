/*
 * Shows the screen confirming that a password change succeeded, with a success icon, a title, body
 * text and one button that leads to sign in. The screen reports a view event first. It then lays
 * out a Scaffold with an empty top bar and a padded column that stacks the items from the bottom
 * and centers them horizontally. onNavigateToSignIn defaults to an empty lambda, so the button
 * does nothing unless a handler is supplied.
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
import app.di.AnalyticsEvent.ViewResetPwChangedNewPassword as ViewResetPWChanged
import app.icons.StatusIcon
import app.textfield.BasicText
import app.textfield.Text
import app.theme.LocalDimens
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.TrackEvent
import buttons.PrimaryButton as Button

/**
 * An icon signifying the successful completion of the password change and a button which
 * links to sign in.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter") // Padding not used by content composable
@Composable
fun PasswordChangedContent(
  modifier: Modifier = Modifier,
  onNavigateToSignIn: () -> Unit = {},
) {
  // Reports the password-changed view event through TrackEvent before the layout is built.
  TrackEvent(ViewResetPWChanged)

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
        // The weights 1 and 2 divide the leftover height into one third above the icon and two
        // thirds below the body text. This places the button at the bottom and the content above
        // center.
        Spacer(
          modifier = Modifier.weight(1f)
        )

        // Uses the Success icon type at a fixed width of 200 dp.
        StatusIcon.Content(
          StatusIcon.Type.Success,
          modifier = Modifier
            .width(200.dp)
        )

        // Large gap after the icon and medium gap after the title; both sizes come from
        // LocalDimens.
        Spacer(modifier = Modifier.height(LocalDimens.current.spaceLarge))

        Text(
          text = stringResource(id = R.string.password_changed_title),
        )

        Spacer(modifier = Modifier.height(LocalDimens.current.spaceMedium))

        BasicText(
          text = stringResource(id = R.string.password_changed_body),
        )

        Spacer(
          modifier = Modifier.weight(2f)
        )

        // Passes onNavigateToSignIn directly as the click handler, so each click calls it once.
        Button(
          text = stringResource(id = R.string.password_changed_title_button),
          onClick = onNavigateToSignIn
        )
      }
    }
  )
}
