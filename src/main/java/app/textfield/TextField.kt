/*
 * Wraps the Material TextField in the app's theme colours and text styles. The field shows state,
 * which defaults to value, and edits go out through onValueChange, so the caller must pass the new
 * text back for the field to change. Pressing Enter moves focus to the field below. The
 * placeholder and supporting text are drawn with BasicText, and the label is drawn only when it is
 * non-empty.
 */
package app.textfield

import android.view.KeyEvent.ACTION_DOWN

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material.TextField as MaterialTextField

import app.theme.LocalUtilColors
import app.theme.LocalUtilTextStyle

/**
 * When both value and state are given, state is the text the field shows.
 */
@Composable
fun TextField(
    value: String = "",
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    style: TextStyle = LocalUtilTextStyle.current.field,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    label: String = "",
    isError: Boolean = false,
    supportingText: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    state: String = value,
) {

    val manager = LocalFocusManager.current
    val colors = LocalUtilColors.current

    /* ENTER MOVES FOCUS DOWN */
    val handleKey: (KeyEvent) -> Boolean = handler@{ event ->

        if (event.key == Key.Enter && event.nativeKeyEvent.action == ACTION_DOWN) {
            // Only the key-down moves focus, so one press moves focus once even though a key-up
            // follows.
            manager.moveFocus(FocusDirection.Down)
            return@handler true
        }

        // Key-ups and every other key return false, so they are left unconsumed.
        false
    }

    // An empty label becomes a null slot, so Material lays out no label, while the placeholder
    // slot is always filled. BasicText centres by default, and the placeholder spans the full
    // width only when singleLine is set. RoundedCornerShape(10) gives 10 percent corners, and the
    // focused and unfocused indicators share the accent colour.
    MaterialTextField(
        value = state,
        onValueChange = onValueChange,
        modifier = modifier.onKeyEvent(handleKey),
        textStyle = style,
        placeholder = {
            BasicText(
                text = placeholder,
                modifier = if (singleLine) Modifier.fillMaxWidth() else Modifier,
                color = LocalUtilColors.current.secondary,
                style = style
            )
        },
        label = if (label.isEmpty()) null else { { Text(text = label) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(10),
        colors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = colors.palette.accent,
            unfocusedIndicatorColor = colors.palette.accent
        ),
    )
    // The supporting text sits under the field, in the error colour when isError is set.
    if (supportingText.isNotEmpty()) {
        // Start alignment overrides BasicText's centred default, so the text lines up with the
        // field's edge.
        BasicText(
            text = supportingText,
            modifier = Modifier.fillMaxWidth(),
            color = if (isError) colors.error else colors.tertiaryColor,
            style = LocalUtilTextStyle.current.text.body,
            textAlign = TextAlign.Start
        )
    }
}
