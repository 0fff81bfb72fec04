/*
 * Shows the support screen's two text lines, chosen by the "TRANSMISSION" preference: the QX
 * strings when true, the XT strings otherwise. Each string resource is parsed as HTML and then
 * turned back into a plain String, so the markup is dropped and only its text reaches the views.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class SupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        PreferenceStore.putBoolean("verified", true);
        setupToolbar();

        String text1 = null;
        String text2 = null;
        if (PreferenceStore.getBoolean("TRANSMISSION")) {
            // toString on the parsed result keeps the characters but discards styling spans such
            // as bold or links.
            text1 = Html.fromHtml(getString(R.string.zio_qx_support_1)).toString();
            text2 = Html.fromHtml(getString(R.string.zio_qx_support_2)).toString();
        } else {
            text1 = Html.fromHtml(getString(R.string.zio_xt_support_1)).toString();
            text2 = Html.fromHtml(getString(R.string.zio_xt_support_2)).toString();
        }

        BrisaTroTextView bullet1 = findViewById(R.id.bullet_1);
        // The second line is written to the bullet_3 view; bullet_2 is not touched here.
        BrisaTroTextView bullet2 = findViewById(R.id.bullet_3);

        bullet1.setText(text1);
        bullet2.setText(text2);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_support);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(AppUtils.getUpIndicator(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back; the item is still passed to super and its result returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
