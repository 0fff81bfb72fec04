package app.symptoms2

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.LogSymptomsUiState
import kotlinx.coroutines.delay

class OtherSymptomItem(
    private val otherText: MutableState<String>,
    private val listState: LazyListState,
    private val uiState: State<LogSymptomsUiState>,
    private val onSymptomSelected: (Symptoms) -> Unit,
    private val symptom: Symptoms
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        CharacterLimitTextField(
            value = otherText.value,
            onValueChange = {
                otherText.value = it
            },
            placeholder = stringResource(id = R.string.log_symptoms_option_other_placeholder)
        )

        // Keyed on the text, so each keystroke cancels and restarts this effect. The symptom is
        // reported only after 500 ms without edits, and blank text is sent as null.
        LaunchedEffect(otherText.value) {
            delay(500)
            symptom.copy(text = otherText.value.takeIf(String::isNotBlank)).let {
                onSymptomSelected(it)
            }
        }

        // Runs once when the item enters composition and scrolls the list down 200 pixels.
        LaunchedEffect(true) {
            delay(100)
            listState.animateScrollBy(200F)
        }

        val uiVal = uiState.value
        // Restarts on every new UI state value and repeats the same 200 pixel scroll.
        LaunchedEffect(uiVal) {
            delay(100)
            listState.animateScrollBy(200F)
        }
    }
}
