/*
 * Lets the user type a free-text "other symptoms" entry of up to 150 characters and keeps it in
 * PreferenceStore under "symptoms:otherstext". initViews wires the toolbar, the close icon, a
 * remaining-character counter, the input filters and two save paths: the keyboard's Done action
 * and the add button. Both save paths trim the text, store it with commas swapped for '>', set
 * result code 1201 and finish. Text stored earlier is shown again on open with '>' turned back
 * into commas. The add button stays disabled until the field holds at least one character.
 */
package com.evtabex.brisatro.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.views.ActionEditText;
import com.evtabex.brisatro.views.BrisaTroButton;
import com.evtabex.brisatro.views.BrisaTroTextView;

public class OthersActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG5 = OthersActivity.class.getSimpleName();
    /**
     * Shared by the Done listener, the text watcher and onClick, all of which read its current
     * text.
     */
    private ActionEditText symptomsEditText;
    private BrisaTroTextView characterCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        initViews();
    }

    private void initViews() {
        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_others);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(AppUtils.getHomeIndicator(this));
        }

        ImageView closeOptionIV = (ImageView) findViewById(R.id.close_icon);
        closeOptionIV.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });


        // InputLeft TV
        characterCountView = (BrisaTroTextView) findViewById(R.id.input_left_tv);
        // Starts at the full 150 because the field is still empty here. A restored entry later
        // updates this through the text watcher.
        characterCountView.setText(String
                .format(getString(R.string.symptom_character_count), 150));

        // Input Edit text
        symptomsEditText = (ActionEditText) findViewById(R.id.activity);
        // LengthFilter(150) caps what can be typed or pasted, which keeps the counter below in the
        // range 0..150. AppUtils.inputFilter runs after the cap.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = new InputFilter.LengthFilter(150);
        filterArray[1] = AppUtils.inputFilter;
        symptomsEditText.setFilters(filterArray);

        // The field takes focus and the soft keyboard opens as soon as the screen is built, so the
        // user can type at once.
        symptomsEditText.requestFocus();
        AppUtils.showKeyboard(symptomsEditText);
        symptomsEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.debug(TAG5, "Some editor action clicked");
                // Only the Done action is handled. Any other action returns false, so the view's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String symptoms = symptomsEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(symptoms)) {
                        // Commas are swapped for '>' while stored
                        PreferenceStore.putString("symptoms:otherstext",
                                symptoms.trim().replaceAll(",", ">"));
                        setResult(1201);
                        finish();
                        return true;
                    } else {
                        // When the trimmed text is empty, Done clears any earlier entry and
                        // finishes without calling setResult, so the caller gets the default
                        // cancelled result.
                        PreferenceStore.remove("symptoms:otherstext");
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });

        // Add others symptom button
        final BrisaTroButton addOthersSymptomBtn = (BrisaTroButton) findViewById(R.id.btn_add_symptom);
        addOthersSymptomBtn.setOnClickListener(this);
        // Stays disabled until the text watcher sees at least one character.
        addOthersSymptomBtn.setEnabled(false);




        symptomsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Counts the untrimmed text, so whitespace alone enables the button. For example, "  "
            // gives size 2, enables the button and shows 148 left, but onClick then trims it to
            // empty and does nothing.
            @Override public void afterTextChanged(Editable s) {
                int size = symptomsEditText.getText().toString().length();
                if (size > 0) {
                    addOthersSymptomBtn.setEnabled(true);
                } else {
                    addOthersSymptomBtn.setEnabled(false);
                }
                // The remaining count is clamped at zero. For example, 37 characters give 150 - 37
                // = 113, and 150 characters give 0.
                int left = 0;
                if (150 > size) {
                    left = 150 - size;
                }
                characterCountView.setText(String.format(getString(R.string.symptom_character_count), left));
            }
        });


        ImageView infoIcon = (ImageView) findViewById(R.id.info);

        // The watcher is registered above before this setText, so restoring the text also enables
        // the button and updates the counter. setSelection then puts the cursor at the end of the
        // text.
        String previousStoredText = PreferenceStore.getString("symptoms:otherstext");
        if (!TextUtils.isEmpty(previousStoredText)) {
            symptomsEditText.setText(previousStoredText.trim().replaceAll(">", ","));
            symptomsEditText.setSelection(symptomsEditText.getText().length());
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without saving, so text typed since the last save is not stored.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Uses the same save path as Done. Unlike Done, empty text here neither finishes nor
        // removes the stored entry.
        int id = view.getId();
        if (id == R.id.btn_add_symptom) {
            String symptomText = symptomsEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(symptomText)) {
                PreferenceStore
                        .putString("symptoms:otherstext", symptomText.trim().replaceAll(",", ">"));
                setResult(1201);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow goes through onBackPressed, so it also closes the screen without saving.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
