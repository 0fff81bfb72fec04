package app.symptoms2

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.symptoms.CharacterLimitTextField
import com.brisatro.myzio.android.R
import kotlinx.coroutines.delay
import symptom.SymptomItem

@Composable
fun OtherSymptomItem(
    callbackKey: MutableState<String>,
    listState: LazyGridState,
    keyboardState: State<Boolean>,
    menuItemChanged: (SymptomItem) -> Unit,
    symptomItem: SymptomItem
) {
        val otherText = callbackKey
        CharacterLimitTextField(
            value = otherText.value,
            onValueChange = {
                otherText.value = it
            },
            label = stringResource(id = R.string.log_symptoms_option_other_placeholder)
        )

        // Keyed on the text, so each keystroke cancels and restarts this effect. The symptom is
        // reported only after 500 ms without edits, and blank text is sent as empty.
        LaunchedEffect(otherText.value) {
            delay(500)
            symptomItem.copy(text = otherText.value.takeIf(String::isNotBlank).orEmpty()).let {
                menuItemChanged(it)
            }
        }

        // Runs once when the item enters composition and scrolls the list down 200 pixels.
        LaunchedEffect(true) {
            delay(100)
            listState.animateScrollBy(200F)
        }

        val uiVal = keyboardState.value
        // Restarts whenever the keyboard opens or closes and repeats the same 200 pixel scroll.
        LaunchedEffect(uiVal) {
            delay(100)
            listState.animateScrollBy(200F)
        }
}
