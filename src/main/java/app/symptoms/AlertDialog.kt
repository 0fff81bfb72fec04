/*
 * Shows modal dialogs driven by a MutableState<Boolean>: while it is true a Dialog is composed,
 * and setting it false removes the Dialog on the next recomposition. visibleContainer wraps any
 * content in a padded, rounded Surface, while alertDialog fills in defaults and hands dialogBody a
 * fixed layout of optional icon, title, optional text and one or two buttons. Button clicks go
 * through DismissAction or DismissAction2, which can clear the shared state before running the
 * caller's callback. A back press or outside tap only calls onDismiss, whose defaults do nothing,
 * so the dialog stays shown unless that callback clears the state.
 */
package app.symptoms

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.textfield.Text
import ui.buttons.TextButton
import app.ui.buttons.SecondaryTextButton
import app.theme.LocalDimens
import app.theme.LocalColors
import app.theme.LocalTypography
import app.symptoms.DefaultOnClick
import app.symptoms.DefaultOnDismiss
import app.symptoms.DismissAction
import app.symptoms.DismissAction2

/**
 * Shared properties that turn off the platform default width, so the dialog's width comes from its
 * content and the Surface padding.
 */
val DefaultSpacing = DialogProperties(usePlatformDefaultWidth = false)

/**
 * Without a passed state, the dialog keeps its own remembered state that starts true, and nothing
 * in this function ever sets it false.
 */
@Composable
fun visibleContainer(
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    spacing: DialogProperties = DefaultSpacing,
    onDismiss: () -> Unit = DefaultOnClick,
    content: @Composable () -> Unit,
) {
    if (visible.value) Dialog(
        onDismissRequest = onDismiss,
        properties = spacing,
    ) {
        // RoundedCornerShape with an Int takes a percentage, so corners are 16 percent of the
        // shorter side.
        Surface(
            modifier = Modifier.padding(LocalDimens.current.padding),
            shape = RoundedCornerShape(16),
        ) {
            content.invoke()
        }
    }
}

@Composable
fun alertDialog(
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    dismissOnClick: Boolean = true,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    text: String? = null,
    ctaActionPrimary: (() -> Unit)? = null,
    ctaLabelPrimary: String? = null,
    ctaActionSecondary: (() -> Unit)? = null,
    ctaLabelSecondary: String? = null,
    spacing: DialogProperties = DefaultSpacing,
    onDismiss: () -> Unit = DefaultOnDismiss,
) {
    if (visible.value) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = spacing,
        ) {
            dialogBody(
                icon = icon,
                title = title ?: "",
                text = text,
                ctaLabelPrimary = ctaLabelPrimary ?: stringResource(android.R.string.ok),
                ctaLabelSecondary = ctaLabelSecondary ?: stringResource(android.R.string.cancel),
                ctaActionSecondary = ctaActionSecondary?.let {
                    // The keys keep the same wrapper across recompositions; a caller lambda
                    // recreated on each recomposition yields a new wrapper each time.
                    remember(dismissOnClick, visible, it) {
                        DismissAction(visible, it, dismissOnClick)
                    }
                },
                ctaActionPrimary = remember(dismissOnClick, visible, ctaActionPrimary) {
                    DismissAction2(
                        visibleState = visible,
                        onDismiss = ctaActionPrimary,
                        resetOnInvoke = dismissOnClick,
                    )
                },
            )
        }
    }
}

@Composable
fun dialogBody(
    @DrawableRes icon: Int?,
    title: String,
    text: String?,
    ctaLabelPrimary: String,
    ctaActionPrimary: () -> Unit,
    ctaLabelSecondary: String,
    ctaActionSecondary: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.padding(LocalDimens.current.padding),
        shape = RoundedCornerShape(16),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = LocalDimens.current.padding)
                .padding(top = 32.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null icon drops the whole icon block with its spacers; 0 draws a 143 dp gray box
            // instead of looking up a resource.
            icon?.let {
                Spacer(modifier = Modifier.height(16.dp))
                if (it != 0)
                    Icon(
                        painterResource(id = it),
                        contentDescription = title,
                        tint = LocalColors.current.iconTint(),
                    )
                else
                    // placeholder box when no icon resource is given
                    Box(modifier = Modifier.size(143.dp, 143.dp).background(Color.Gray))
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Always shown, as an empty string when alertDialog got a null title.
            Text(
                text = title,
            )
            text?.let {
                Spacer(modifier = Modifier.height(16.dp))
                MaterialText(
                    text = text,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = LocalColors.current.secondaryText(),
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                    style = LocalTypography.current.styles.body,
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            // Gaps: 32 dp above the primary button, then 8 plus 16, that is 24 dp, before a
            // secondary button; with none, only the 8 dp and the column's 24 dp bottom padding
            // follow.
            TextButton(ctaLabelPrimary, ctaActionPrimary)
            Spacer(modifier = Modifier.height(8.dp))
            // A null secondary action hides the second button, so its label, defaulted to the
            // platform Cancel string, goes unused.
            ctaActionSecondary?.let {
                Spacer(modifier = Modifier.height(16.dp))
                SecondaryTextButton(ctaLabelSecondary, onClick = it)
            }
        }
    }
}
