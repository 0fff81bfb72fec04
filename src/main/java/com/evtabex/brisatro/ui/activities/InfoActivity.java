/*
 * Shows a title and a message passed in as the "info_title" and "info_message" extras, under a
 * toolbar whose only control is an up arrow. onCreate sets the layout, sets up the toolbar, then
 * fills both texts. Up goes through onBackPressed, so it closes the screen just as Back does.
 */
package com.evtabex.brisatro.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.utils.UiUtils;
import com.evtabex.brisatro.views.BrisaTroTextView;

/**
 * Explains one thing: shows the "info_title" and "info_message" extras. Up or back closes it.
 */
public final class InfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        setupToolbar();

        ((BrisaTroTextView) findViewById(R.id.info_title)).setText(getIntent().getStringExtra("info_title"));
        ((BrisaTroTextView) findViewById(R.id.info_message)).setText(getIntent().getStringExtra("info_message"));
    }

    /**
     * A layout without toolbar_info gets no bar at all, and no up arrow is set when no action bar
     * results. The bar shows no title, only UiUtils' up indicator.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_info);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(UiUtils.getUpIndicator(this));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the up tap handled once onBackPressed has run; every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
