package app.account2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import buttons.PrimaryButton
import com.brisatro.myzio.android.R

/**
 * Content for the save button. The button is enabled only when first name, last name and email are
 * non-blank and the date of birth is exactly eight characters long.
 */
class SaveButtonContent(
    private val onSave: (String, String, String, qg.e_2?) -> Unit,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val email: MutableState<String>,
    private val dateOfBirth: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int): Unit {
        // The body is skipped only when the masked flags show no change and the composer allows
        // skipping. In every other case it recomposes.
        if (index and 0b1011 != 0b0010 || !composer.skipping) {
            composer.startReplaceableGroup(-2055515805)
            val breakpoint = t7.a_2.I(R.string.cta_save, composer)
            composer.endReplaceableGroup()
            val dateFormat = ViewAccountScreenKt.birthdateFormatter
            val saveButtonEnabled = !firstName.value.isBlank() &&
                !lastName.value.isBlank() &&
                !email.value.isBlank() &&
                dateOfBirth.value.length == 8
            composer.startReplaceableGroup(-568225417)
            // The click action is rebuilt when any captured value changes. Otherwise the
            // remembered instance is reused, so PrimaryButton keeps getting the same lambda.
            val changed = composer.changed(onSave) or composer.changed(firstName) or composer.changed(lastName) or composer.changed(email) or composer.changed(dateOfBirth)
            var action = composer.rememberedValue()
            if (changed || action === Composer.Empty) {
                action = SubmitDateAction(onSave, firstName, lastName, email, dateOfBirth)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceableGroup()
            PrimaryButton(
                breakpoint,
                action as () -> Unit,
                null,
                saveButtonEnabled,
                composer,
                0, 4
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
