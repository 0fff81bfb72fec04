/*
 * Collects a birthdate as bare digits and turns it into a date. BirthdateField holds no state of
 * its own: the caller keeps birthdateValue and receives each accepted edit through onValueChange.
 * SlashVisualTransformation affects only what is shown, so the stored value stays digits only.
 * parseBirthdate then reads that same digit string as MMddyyyy.
 */
package com.brisatro.myzio.android.common

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import app.textfield.SlashVisualTransformation
import app.textfield.TextField

/**
 * [BirthdateField] is a text field for user input of a birthdate.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BirthdateField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    birthdateValue: String,
    label: String = "",
    imeAction: ImeAction = ImeAction.Next,
    supportingText: String = "",
    onValueChange: (String) -> Unit) {
    // Any non-blank supporting text switches the field to its error style, so a caller shows an
    // error by passing a message and clears it by passing blank text.
    val isError = supportingText.isNotBlank()
    // The controller is nullable, hence the safe call in keyboardActions.
    val keyboardController = LocalSoftwareKeyboardController.current
    TextField(
        value = birthdateValue,
        onValueChange = { newValue ->
            // Only digits are accepted, at most eight of them (MMDDYYYY)
            if (newValue.length < 9 && TextUtils.isDigitsOnly(newValue)) {
                // Rejected edits never reach the caller, so the field keeps its last accepted
                // value; a ninth digit, a slash or a letter is ignored. An empty string passes
                // isDigitsOnly, so the field can still be cleared.
                onValueChange(newValue)
            }
        },
        label = label,
        placeholder = "MM/DD/YYYY",
        leadingIcon = calendarContent,
        isError = isError,
        visualTransformation = SlashVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onAny = { keyboardController?.hide() }),
        supportingText = supportingText,
        modifier = modifier)
}

/**
 * Parses a birthdate typed as MMddyyyy digits; a value that cannot be parsed
 * yields tomorrow's date.
 */
fun String.parseBirthdate(): LocalDate {
    // Example: "07041990" parses to 1990-07-04, while partial input such as "0704" fails to parse.
    try {
        val parser = DateTimeFormatter.ofPattern("MMddyyyy")
        val localDate = java.time.LocalDate.parse(this, parser)
        return localDate.toKotlinLocalDate()
    } catch (e: RuntimeException) {
        // A DateTimeParseException is a RuntimeException, so a failed parse lands here and returns
        // the day after today, a date that is always in the future.
        return java.time.LocalDate.now().plusDays(1).toKotlinLocalDate()
    }
}
