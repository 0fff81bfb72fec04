/*
 * Sets an EditText's background tint to either the normal underline colour or the form error
 * colour, and closes the soft keyboard for a field.
 */
package com.evtabex.brisatro.e;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;

/** Marks a form field as in error or not (its underline colour), and hides its keyboard. */
public class EditTextHelper {

    public static void clearError(EditText editText) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // fields that share the same background drawable.
        editText.getBackground().mutate().setTint(ContextCompat.getColor(editText.getContext(), R.color.edit_text_underline_color));
    }

    public static void showError(EditText editText) {
        editText.getBackground().mutate().setTint(ContextCompat.getColor(editText.getContext(), R.color.form_error_text_color));
    }

    public static void hideKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case only the focus is cleared.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
    }
}
