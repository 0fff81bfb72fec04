/*
 * Shows one screen of screening text whose wording depends on the "TRANSMISSION" preference: the
 * gateway text when true, the non-gateway text otherwise. onCreate sets the "verified" preference,
 * sets up the toolbar with an Up arrow, then fills the text view.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class TSAScreeningActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsa);
        PreferenceStore.putBoolean("verified", true);
        setupToolbar();
        setupText();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returns true to consume the Up event, so super does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupText() {
        final BrisaTroTextView tsa = findViewById(R.id.tsa_tv);
        // Read each time the screen is created, so a changed preference shows on the next visit.
        if (PreferenceStore.getBoolean("TRANSMISSION")) {
            tsa.setText(getString(R.string.tsa_text_gateway));
        } else {
            tsa.setText(getString(R.string.tsa_text_non_gateway));
        }
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar_tsa);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(AppUtils.getUpIndicator(this));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

}
