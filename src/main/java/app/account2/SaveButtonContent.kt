/*
 * Shows the form's save button: a PrimaryButton labelled cta_save whose click is a
 * SubmitDateAction built from the callback and the four text states. It is enabled only when first
 * name, last name and username are not blank and the birthdate text has exactly 8 characters.
 */
package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import buttons.PrimaryButton
import com.brisatro.myzio.android.R

@Composable
fun SaveButtonContent(
    onAccountSaved: (String, String, String, kotlinx.datetime.LocalDate) -> Unit,
    firstNameState: MutableState<String>,
    lastNameState: MutableState<String>,
    usernameState: MutableState<String>,
    birthdateState: MutableState<String>
) {
    val onSave = onAccountSaved
    val firstName = firstNameState
    val lastName = lastNameState
    val email = usernameState
    val dateOfBirth = birthdateState
    val breakpoint = stringResource(R.string.cta_save)
    // A 7-character birthdate keeps the button disabled even when every other field is filled.
    val saveButtonEnabled = !firstName.value.isBlank() &&
        !lastName.value.isBlank() &&
        !email.value.isBlank() &&
        dateOfBirth.value.length == 8
    val action = remember(onSave, firstName, lastName, email, dateOfBirth) {
        SubmitDateAction(onSave, firstName, lastName, email, dateOfBirth)
    }
    PrimaryButton(
        breakpoint,
        action,
        enabled = saveButtonEnabled,
    )
}
