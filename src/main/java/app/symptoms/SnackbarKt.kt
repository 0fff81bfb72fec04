/*
 * Renders themed Material snackbars in Compose. snackbarHost draws each message its
 * SnackbarHostState shows through errorSnackbar. errorSnackbar wraps showMessage with error colors
 * and a close button. showMessage puts styled text into contentSurface, which adds theme padding
 * and passes colors and elevation to Material's Snackbar. Closing dismisses the current snackbar
 * before calling onDismissed.
 */
package app.symptoms

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.Components
import app.theme.AppTheme

@Composable
internal fun showMessage(
    message: String,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
    containerColor: Color = AppTheme.colors.secondary,
    contentColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 6.dp,
) {
    // All styling arguments pass through unchanged, so only the body text is added here.
    contentSurface(
        modifier = modifier,
        action = action,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        Text(text = message, style = AppTheme.typography.body.regular)
    }
}

@Composable
internal fun contentSurface(
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
    containerColor: Color = AppTheme.colors.secondary,
    contentColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 6.dp,
    content: @Composable () -> Unit,
) {
    // Theme padding is chained after the caller's modifier, so it applies inside any size or
    // offset the caller set.
    Snackbar(
        modifier = modifier.padding(AppTheme.dimensions.padding),
        action = action,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        content()
    }
}

@Composable
internal fun snackbarHost(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit = {},
) {
    // Every message this host shows goes through errorSnackbar, so it gets error styling whatever
    // its source.
    SnackbarHost(hostState = snackbarHostState, modifier = modifier) { snackbarData ->
        errorSnackbar(
            errorMessage = snackbarData.message,
            onClose = {
                // Dismiss the snackbar currently shown before notifying the caller
                snackbarHostState.currentSnackbarData?.dismiss()
                onDismissed()
            },
        )
    }
}

@Composable
internal fun errorSnackbar(errorMessage: String, onClose: () -> Unit = {}) {
    // Text uses the error color over an onError background, the reverse of the usual Material
    // pairing.
    val contentColor = AppTheme.colors.error
    val containerColor = AppTheme.colors.onError
    showMessage(
        message = errorMessage,
        action = {
            Components.Buttons.GlyphButton(Components.Glyphs.Close, null, AppTheme.colors.error, false) {
                onClose()
            }
        },
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = 0.dp,
    )
}
