/*
 * Multi-line text input that caps its text at characterLimit characters and shows the remaining
 * count underneath. The caller owns the text. The field shows value, and an edit is passed to
 * onValueChange only when it is within the limit, so the caller must store it back before the
 * field will change. Pressing Done clears focus and hides the soft keyboard.
 */
package app.symptoms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.textfield.TextField
import app.theme.LocalColors
import app.theme.LocalTypography
import com.brisatro.myzio.android.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CharacterLimitTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier.size(300.dp, 200.dp),
    label: String = "",
    characterLimit: Int = 130

) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
    ) {
        // Focus is dropped first. If keyboardController is null, only the focus is cleared.
        val onImeActionClick: KeyboardActionScope.() -> Unit = {
            focusManager.clearFocus()
            keyboardController?.hide()
        }

        TextField(
            state = value,
            onValueChange = {
                // Input beyond the limit is rejected
                if (it.length <= characterLimit) {
                    // An edit that reaches exactly the limit passes, such as 130 characters under
                    // the default. A paste that would go past the limit is dropped whole rather
                    // than cut short.
                    onValueChange(it)
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
            label = label,
            singleLine = false,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = onImeActionClick),
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The remaining count both selects the plural form and fills the format argument. For
        // example, 100 typed characters under the default limit give 30.
        Text(
            text = pluralStringResource(
                R.plurals.zioInputMessageBox_character_length,
                characterLimit - value.length,
                characterLimit - value.length
            ),
            style = LocalTypography.current.base.label,
            color = LocalColors.current.textHint
        )
    }
}
