/*
 * Wraps the project's TextField as a password input whose text is masked by default, with a
 * trailing icon that toggles masking. The caller owns the text through value and onValueChange.
 * Only the hidden flag is local state, and rememberSaveable keeps it across recreation.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.icons.VisibilityIcon

@Composable
fun PasswordField(
    value: String,
    modifier: Modifier = Modifier,
    labelText: String = "",
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    isError: Boolean = false,
    supportingText: String = ""
) {
    // Starts as true so the field opens masked; saving it keeps a revealed password revealed after
    // rotation instead of snapping back.
    val isPasswordHidden = rememberSaveable { mutableStateOf(true) }
    // Masking changes only what is drawn; onValueChange still receives the plain text.
    val visualTransformation = if (isPasswordHidden.value) PasswordVisualTransformation() else VisualTransformation.None

    TextField(
        value = value,
        label = labelText,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = isError,
        visualTransformation = visualTransformation,
        supportingText = supportingText,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        trailingIcon = {
            if (isPasswordHidden.value) {
                // The Show icon appears while the text is hidden and unmasks it; the Hide icon
                // below does the opposite, so exactly one button is visible at a time.
                VisibilityIcon.Button(VisibilityIcon.Type.Show, onClick = { isPasswordHidden.value = false })
            } else {
                VisibilityIcon.Button(VisibilityIcon.Type.Hide, onClick = { isPasswordHidden.value = true })
            }
        }
    )
}
