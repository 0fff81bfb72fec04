/*
 * Adds one symptom entry to the diary table of the app database, marked read and not synced, for
 * the patient stored as PATIENT_ID. The "Other" button opens OthersActivity under request 1201.
 * When that screen answers with result code 1201, the text it left under "symptoms:otherstext" is
 * added to the symptoms field. Save writes the row, clears that key, and finishes with result 509.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.BrisaTro;
import com.evtabex.brisatro.database.DatabaseSchema;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.utils.DateFormats;

import java.util.Date;

/**
 * Adds a symptom entry to the log kept on the phone (the diary table, not yet synced): symptoms,
 * what the patient was doing and for how long, at the current time. "Other" opens the free-text
 * symptom screen (request 1201), whose text is added to the symptoms. Saving answers 509.
 */
public class LogAddEditActivity extends AppCompatActivity {

    private EditText symptoms;
    private EditText activity;
    private EditText duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_add_edit);
        symptoms = findViewById(R.id.log_symptoms);
        activity = findViewById(R.id.log_activity);
        duration = findViewById(R.id.log_duration);
        findViewById(R.id.log_other).setOnClickListener(v ->
                startActivityForResult(new Intent(this, OthersActivity.class), 1201));
        findViewById(R.id.log_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; only result code 1201 and a non-empty stored text
        // decide. An empty field takes the text alone, otherwise the two are joined with ">":
        // "cough" plus "dizzy" gives "cough>dizzy".
        String others = PreferenceStore.getString("symptoms:otherstext");
        if (resultCode == 1201 && !TextUtils.isEmpty(others)) {
            symptoms.setText(TextUtils.isEmpty(symptoms.getText()) ? others : symptoms.getText() + ">" + others);
        }
    }

    private void save() {
        // One timestamp fills the date, symptom time and last-updated columns, so all three match
        // exactly.
        String now = DateFormats.dateTimeFormat.format(new Date());
        ContentValues values = new ContentValues();
        // getLong gives -1 when no PATIENT_ID is stored, and the row is written with that value.
        values.put(DatabaseSchema.COLUMN_PATIENT_ID, PreferenceStore.getLong("PATIENT_ID"));
        values.put(DatabaseSchema.COLUMN_SYMPTOMS, symptoms.getText().toString());
        values.put(DatabaseSchema.COLUMN_ACTIVITY, activity.getText().toString());
        values.put(DatabaseSchema.COLUMN_SYMPTOM_DURATION, duration.getText().toString());
        values.put(DatabaseSchema.COLUMN_DATE, now);
        values.put(DatabaseSchema.COLUMN_SYMPTOM_DATETIME, now);
        values.put(DatabaseSchema.COLUMN_IS_READ, 1);
        values.put(DatabaseSchema.COLUMN_IS_SYNCED, 0);
        values.put(DatabaseSchema.COLUMN_IS_DELETED, 0);
        values.put(DatabaseSchema.COLUMN_LAST_UPDATED, now);
        ((BrisaTro) getApplication()).getDatabase().insert(DatabaseSchema.TABLE_DIARY, null, values);
        // Removing the free-text key keeps it from being added to the next entry made on this
        // screen.
        PreferenceStore.remove("symptoms:otherstext");
        setResult(509);
        finish();
    }
}
