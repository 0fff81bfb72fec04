/*
 * Lists the symptom diary entries kept in the app's database as plain text rows, newest first, and
 * opens the entry editor from the list's action button. onCreateView only builds the layout and
 * wires the button. onResume reads the database and fills the list, so each return to the tab,
 * including coming back from the editor, shows the rows as they are now.
 */
package com.evtabex.brisatro.ui.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.BrisaTro;
import com.evtabex.brisatro.database.DatabaseSchema;
import com.evtabex.brisatro.ui.activities.LogAddEditActivity;

/** The log tab: the symptom entries kept on the phone, newest first, and a button to add one. */
public class MyLogFragment extends Fragment {

    public static MyLogFragment newInstance() {
        return new MyLogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_list, container, false);
        Button add = view.findViewById(R.id.list_action);
        add.setText(R.string.legacy_log_add);
        // No result is awaited from the editor; the new entry appears because onResume rebuilds
        // the list when this tab comes back.
        add.setOnClickListener(v -> startActivity(new Intent(getActivity(), LogAddEditActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout list = requireView().findViewById(R.id.list_container);
        // The list is rebuilt on every resume, so the old rows must go first or each return would
        // append a second copy.
        list.removeAllViews();
        SQLiteDatabase db = ((BrisaTro) requireActivity().getApplication()).getDatabase();
        // Only rows whose deleted flag is "0" are read, ordered by the stored symptom time
        // descending; try-with-resources closes the cursor even if building a row throws.
        try (Cursor cursor = db.query(DatabaseSchema.TABLE_DIARY,
                new String[]{DatabaseSchema.COLUMN_SYMPTOM_DATETIME, DatabaseSchema.COLUMN_SYMPTOMS},
                DatabaseSchema.COLUMN_IS_DELETED + " = ?", new String[]{"0"}, null, null,
                DatabaseSchema.COLUMN_SYMPTOM_DATETIME + " DESC")) {
            while (cursor.moveToNext()) {
                TextView row = new TextView(requireContext());
                // Indexes 0 and 1 follow the projection order above, time then symptoms, joined by
                // two spaces.
                row.setText(cursor.getString(0) + "  " + cursor.getString(1));
                list.addView(row);
            }
        }
    }

    /** The log holds no lock of its own; ViewLogActivity hands this on when its sync is done. */
    public void releaseLock() {
    }
}
