/*
 * Draws the screen shown after deletion inside a Scaffold with a titled top bar and the theme's
 * background colours. The body is a centred column with a fixed top gap, the title, a small gap
 * and the centred body text. A weighted spacer then pushes the OK button to the bottom of the
 * remaining height. Pressing OK runs the caller's onContinue, which does nothing by default.
 */
package app.account2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.symptoms.TopBarWithTitle
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import buttons.PrimaryButton
import com.brisatro.myzio.android.R

/**
 * Shown after the account has been deleted: the completion texts and an OK button that calls
 * [onContinue].
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DeleteAccountCompletedScreen(
    modifier: Modifier = Modifier,
    onContinue: Function0<Unit> = {},
) {
    val screenModifier = modifier
    val colorsLocal = LocalAppColors
    // The background and content colours are read from LocalAppColors each time this composes.
    Scaffold(
        screenModifier,
        topBar = { TopBarWithTitle(stringResource(R.string.account_deleted_title)) },
        backgroundColor = colorsLocal.current.background,
        contentColor = colorsLocal.current.onBackground,
    ) {
        // Title, body and the OK button in a column, separated by spacers.
        val base = Modifier
        val outerPadding = 32f
        // The column gets 32 dp of padding on every side, with the Float 32f converted through the
        // dp extension.
        Column(modifier = base.padding(outerPadding.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(base.height(96.dp))
            val title = stringResource(R.string.delete_account_completed_title)
            val typographyLocal = LocalAppTypography
            val titleStyle = typographyLocal.current.material.h5
            Text(title, style = titleStyle)
            Spacer(base.height(16.dp))
            val body = stringResource(R.string.delete_account_completed_body)
            val bodyStyle = typographyLocal.current.material.body1
            Text(body, style = bodyStyle, textAlign = TextAlign.Center)
            // This weight-1 spacer takes all the height left after the fixed items, which keeps
            // the button at the bottom. If no height is left, the spacer gets zero height.
            Spacer(base.weight(1.0f))
            val okText = stringResource(R.string.cta_ok)
            val action = onContinue
            // Remembered click action, rebuilt only when the callback changes
            val onClick = remember(action) { InvokeActionLambda(action) }
            PrimaryButton(okText, onClick)
        }
    }
}
