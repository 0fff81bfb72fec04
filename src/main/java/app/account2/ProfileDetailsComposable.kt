/*
 * Renders the editable about-me part of the profile: a title, first name, last name and username
 * fields, a birthdate field, and a research-participation block. The research block appears only
 * when the profile carries a consent flag. Each field reads from and writes straight back to the
 * MutableState the caller passes in, so the edited values live with the caller. The keyboard Next
 * action of every text field is a HideSnackbarAction built from the focus manager.
 */
package app.account2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.BirthdateField
import buttons.PrimaryButton
import mvi.MviState
import app.profile.BaseProfile
import app.symptoms.primaryText
import app.symptoms.styles
import app.textfield.TextField
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/**
 * Profile details item: name, username, birthdate and research participation.
 */
@Composable
fun AboutMeContent(
    firstNameState: MutableState<String>,
    lastNameState: MutableState<String>,
    usernameState: MutableState<String>,
    birthdateState: MutableState<String>,
    profileState: MviState<out BaseProfile>,
    focusManager: FocusManager,
    onGetResearchConsent: () -> Unit,
    showDialog: MutableState<Boolean>
) {
    // These locals only rename the parameters; each refers to the same state object, so writes
    // below reach the caller.
    val firstName = firstNameState
    val lastName = lastNameState
    val username = usernameState
    val birthdate = birthdateState
    val onToggle = onGetResearchConsent
    // optedIn is the showDialog state; the button below sets it to true when the user has already
    // consented.
    val optedIn = showDialog
    Spacer(Modifier.height(30.dp))
    Text(
        text = stringResource(R.string.profile_account),
        color = LocalAppColors.current.primaryText,
        fontWeight = FontWeight.Bold,
        style = LocalAppTypography.current.styles.title
    )
    Spacer(Modifier.height(30.dp))
    // Typing replaces the whole string in firstName; no trimming or validation happens here.
    TextField(
        value = firstName.value,
        onValueChange = { firstName.value = it },
        label = stringResource(R.string.about_you_label_firstname),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = HideSnackbarAction(focusManager)
        )
    )
    Spacer(Modifier.height(16.dp))
    TextField(
        value = lastName.value,
        onValueChange = { lastName.value = it },
        label = stringResource(R.string.about_you_label_lastname),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = HideSnackbarAction(focusManager)
        )
    )
    Spacer(Modifier.height(16.dp))
    TextField(
        value = username.value,
        onValueChange = { username.value = it },
        label = stringResource(R.string.create_account_label_username),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = HideSnackbarAction(focusManager)
        )
    )
    Spacer(Modifier.height(16.dp))
    // The birthdate is held as a String, stored exactly as BirthdateField reports it.
    BirthdateField(
        birthdateValue = birthdate.value,
        label = stringResource(R.string.about_you_label_birthdate),
        onValueChange = { birthdate.value = it }
    )
    val currentModel = profileState.getProfileContent()
    // The block is skipped when getProfileContent() returns null or its researchConsent is null;
    // only a non-null Boolean shows it.
    currentModel?.researchConsent?.let { hasConsented ->
        Spacer(Modifier.height(50.dp))
        Text(
            text = stringResource(R.string.user_research_participate_title),
            color = LocalAppColors.current.primaryText,
            fontWeight = FontWeight.Normal,
            style = LocalAppTypography.current.styles.body
        )
        Spacer(Modifier.height(16.dp))
        // Example: researchConsent = true shows the opted-in message; false shows the participate
        // message.
        val bodyText =
            if (hasConsented) stringResource(R.string.user_research_opted_in_message)
            else stringResource(R.string.user_research_participate_message)
        Text(
            text = bodyText,
            color = LocalAppColors.current.primaryText,
            fontWeight = FontWeight.Normal,
            style = LocalAppTypography.current.styles.body
        )
        Spacer(Modifier.height(16.dp))
        // The button label follows the same flag: opt-out text when consented, participate text
        // otherwise.
        val ctaStringRes = if (hasConsented) {
            R.string.user_research_optout_cta
        } else {
            R.string.user_research_participate_cta
        }
        // remember is keyed on the flag and both targets, so the click action is rebuilt only when
        // one of them changes.
        PrimaryButton(
            text = stringResource(ctaStringRes),
            onClick = remember(hasConsented, onToggle, optedIn) {
                // When consented, a click only sets optedIn to true; when not, it calls
                // onGetResearchConsent and leaves optedIn unchanged.
                ConditionalCallbackAction(optedIn, onToggle, hasConsented)
            },
        )
    }
}
