/*
 * Acts as a composable lambda that renders EnterSerialBody with the shared text state, its config
 * and its change handler, using the composer it is called with.
 */
package app.register

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import c1.s3_2

class TextScreenWrapper(
    private val textState: MutableState<String>,
    private val config: s3_2,
    private val onValueChange: (String) -> Unit,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unusedParam: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the call.
        val changed = updateChangedFlags(changedBits or 1)
        EnterSerialBody(
            textFieldValue = textState,
            config = config,
            onValueChange = onValueChange,
            composer = composer,
            changed = changed
        )
    }
}
