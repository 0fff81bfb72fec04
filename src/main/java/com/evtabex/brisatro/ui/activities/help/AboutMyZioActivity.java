/*
 * Builds the About screen: a vertical list of rows and a label showing the installed app's
 * version. Each row pairs a title from the about_list string array with an icon by index. onCreate
 * sets the "verified" preference, inflates the layout and calls populateList, which sets up the
 * toolbar before filling the list. Tapping a row calls onItemClick with its position, which picks
 * a page string by that position and opens WebActivity with it and the row's title. Icons, titles
 * and the four positions handled in onItemClick are matched by index only, so the string array's
 * order decides which icon and page each row gets.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.components.adapters.HelpItemAdapter;
import com.evtabex.brisatro.components.listeners.OnItemClickListener;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.models.HelpItem;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.ui.activities.WebActivity;
import com.evtabex.brisatro.views.BrisaTroTextView;

import java.util.ArrayList;
import java.util.List;

public final class AboutMyZioActivity extends BaseActivity implements OnItemClickListener {

    private static final String TAG = AboutMyZioActivity.class.getSimpleName();

    /**
     * Filled in populateList and read again in onItemClick for the tapped row's title, so it must
     * be loaded before any click arrives.
     */
    String[] aboutTitles;

    /**
     * Indexed in step with aboutTitles: row i gets aboutIcons[i].
     */
    private int[] aboutIcons = new int[]{
            R.drawable.ic_terms_of_use,
            R.drawable.ic_privacy_policy,
            R.drawable.ic_disclaimer,
            R.drawable.ic_manufacturer,
    };

    private void populateList() {
        setupToolbar();
        RecyclerView listView = (RecyclerView) findViewById(R.id.about_listview);
        aboutTitles = getResources().getStringArray(R.array.about_list);
        final List<HelpItem> aboutListItems = new ArrayList<>();
        for (int i = 0; i < aboutTitles.length; i++) {
            final HelpItem item = new HelpItem();
            item.setTitle(aboutTitles[i]);
            item.setIcon(aboutIcons[i]);
            aboutListItems.add(item);
        }
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity itself is the click listener, so row taps arrive in onItemClick with the
        // adapter position.
        listView.setAdapter(new HelpItemAdapter(aboutListItems, this));
        final BrisaTroTextView version = findViewById(R.id.version_txt);
        try {
            final PackageManager manager = getPackageManager();
            // Flags of 0 ask only for basic package info, which already carries versionName.
            final PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            final String version_txt = info.versionName;
            // The label is the version string resource, one space, then versionName; for example a
            // versionName of 2.3 gives "<version string> 2.3".
            version.setText(getString(R.string.version) + " " + version_txt);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "Package error", e);
            // If the app's own package cannot be found, the error is logged and this fixed label
            // is shown instead.
            version.setText("Version 1.0.0");
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_about);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(AppUtils.getUpIndicator(this));
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, WebActivity.class);

        // Positions other than 0 to 3 leave url null, and that null is still put into the URL
        // extra.
        String url = null;
        if (position == 0) {
            url = getString(R.string.myzio_tos_html);
        } else if (position == 1) {
            url = getString(R.string.myzio_pp_html);
        } else if (position == 2) {
            url = getString(R.string.myzio_disclaimer_html);
        } else if (position == 3) {
            url = getString(R.string.myzio_manufacturer_html);
        }
        intent.putExtra("URL", url);
        // The title comes from the same array index as the row, so position has to be within
        // aboutTitles.
        intent.putExtra("TITLE", aboutTitles[position]);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_myzio);
        PreferenceStore.putBoolean("verified", true);
        populateList();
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
