/*
 * Switches a TextInputLayout's hint colour between the normal hint colour and the form error
 * colour; neither method sets any error text.
 */
package com.evtabex.brisatro.e;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;
import com.google.android.material.textfield.TextInputLayout;

/** Marks a labelled form field as in error (error-coloured label) or not. */
public class TextInputLayoutHelper {

    public static void clearError(TextInputLayout layout) {
        // ColorStateList.valueOf uses one colour for every state, so the hint looks the same
        // whether focused or not.
        layout.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(layout.getContext(), R.color.font_hint_text_color)));
    }

    public static void showError(TextInputLayout layout) {
        layout.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(layout.getContext(), R.color.form_error_text_color)));
    }
}
