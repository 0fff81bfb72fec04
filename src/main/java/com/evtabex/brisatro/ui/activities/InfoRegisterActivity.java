/*
 * Shows a static info screen where each of five text views gets a two-part styled string: a
 * leading title run and a trailing body run, each with its own font and color. onCreate inflates
 * the layout, wires the toolbar, then fills the fields. bindInfoFields reads each field's full
 * string and the length of its matching title string, and buildStyledLabel splits the full string
 * at that length. The toolbar's up arrow goes back through onBackPressed.
 */
package com.evtabex.brisatro.ui.activities;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.utils.UiUtils;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class InfoRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_register_screen);

        setupToolbar();

        bindInfoFields();
    }

    /**
     * Each full string is expected to start with its title string, because the title's length
     * becomes the split point. A title longer than its full string would give setSpan an end past
     * the text, and setSpan would throw. For a title "Email:" (6 chars) and full text "Email: used
     * to sign in", characters 0 to 6 get the title style and the rest get the body style.
     */
    private void bindInfoFields() {
        BrisaTroTextView dobText = (BrisaTroTextView) findViewById(R.id.info_dob);
        // The title run of every label starts at character 0, because index is never changed.
        int index = 0;
        int length = getString(R.string.info_dob_title).length();
        // An empty title leaves the view with whatever text the layout gave it.
        if (!TextUtils.isEmpty(getString(R.string.info_dob_title)))
            dobText.setText(
                    buildStyledLabel(getString(R.string.info_dob), index, length
                    ));

        BrisaTroTextView cellPhoneText = (BrisaTroTextView) findViewById(R.id.info_cell_phone);
        length = getString(R.string.info_cell_phone_title).length();
        if (!TextUtils.isEmpty(getString(R.string.info_cell_phone_title)))
            cellPhoneText.setText(
                    buildStyledLabel(getString(R.string.info_cell_phone), index, length
                    ));

        BrisaTroTextView altPhoneText = (BrisaTroTextView) findViewById(R.id.info_alt_phone);
        length = getString(R.string.info_alternative_phone_title).length();
        if (!TextUtils.isEmpty(getString(R.string.info_alternative_phone_title)))
            altPhoneText.setText(
                    buildStyledLabel(getString(R.string.info_alternate_phone), index, length
                    ));

        BrisaTroTextView infoEmail = (BrisaTroTextView) findViewById(R.id.info_email);
        length = getString(R.string.info_email_title).length();
        if (!TextUtils.isEmpty(getString(R.string.info_email_title)))
            infoEmail.setText(
                    buildStyledLabel(getString(R.string.info_email), index, length
                    ));

        BrisaTroTextView passwordText = (BrisaTroTextView) findViewById(R.id.info_password);
        length = getString(R.string.info_password_title).length();
        if (!TextUtils.isEmpty(getString(R.string.info_password_title)))
            passwordText.setText(
                    buildStyledLabel(getString(R.string.info_password), index, length
                    ));
    }

    /**
     * Styles the range [start, end) with the font named by roboto_medium_font and
     * log_detail_text_color, and the range [end, length) with the roboto_regular_font font and
     * info_message_color. The typeface spans use SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the
     * end of a run keeps that run's font. The color spans stay EXCLUSIVE_EXCLUSIVE.
     */
    private SpannableStringBuilder buildStyledLabel(String infoTitle, int start, int end) {
        Typeface helveticaRegular = Typeface.createFromAsset(getAssets(), getString(R.string.roboto_medium_font));
        Typeface helveticaMedium = Typeface.createFromAsset(getAssets(), getString(R.string.roboto_regular_font));

        SpannableStringBuilder spn = new SpannableStringBuilder(infoTitle);
        spn.setSpan(new TypefaceSpan(helveticaRegular), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.log_detail_text_color)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spn.setSpan(new TypefaceSpan(helveticaMedium), end, spn.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spn.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.info_message_color)), end, spn.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spn;
    }


    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_info);
        // The toolbar may be absent from the layout; in that case no action bar is set and no up
        // arrow is shown.
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);

                final Drawable upDrawable = UiUtils.getUpIndicator(this);
                actionBar.setHomeAsUpIndicator(upDrawable);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
