/*
 * Shows travel help as pager pages, using the same layout as the other help pagers but with its
 * image frame hidden. When the "TRANSMISSION" preference is true, setupPager adds two pages, air
 * travel then screening, and sets the title. Otherwise the pager gets no pages and the title keeps
 * the layout's text.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.components.adapters.HelpPagerAdapter;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.views.BrisaTroTextView;
import com.evtabex.brisatro.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public final class TravellingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_web_view_image_layout);
        final FrameLayout frameLayout = findViewById(R.id.help_image_fl);
        // The thumbnail frame of the shared layout is not used on this screen and is hidden.
        frameLayout.setVisibility(View.GONE);
        setupToolbar();
        setupPager();

    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar_patch);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(AppUtils.getUpIndicator(this));
        }
    }

    private void setupPager() {
        final NonSwipeableViewPager pager = findViewById(R.id.remove_patch_vp);
        pager.setClipToPadding(false);
        // 10 dp in pixels between pages; the int cast drops any fraction.
        int pageMargin = (int) AppUtils.dpToPx(10f, this);
        pager.setPageMargin(pageMargin);
        final List<Fragment> pagerItems = new ArrayList<Fragment>();
        final boolean isGateway = PreferenceStore.getBoolean("TRANSMISSION");
        final BrisaTroTextView title = findViewById(butterknife.R.id.title);
        if (isGateway) {
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.air_travel_title),
                    getString(R.string.air_travel_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.tsa_screening_title),
                    getString(R.string.tsa_screening_html)));

            title.setText(R.string.travelling);
        }
        // The limit equals the page count: 2 keeps both pages loaded, while 0 is raised by
        // ViewPager to its default of 1.
        pager.setOffscreenPageLimit(pagerItems.size());
        // Paging is on only when the two gateway pages are present; with none it stays off.
        if (pagerItems.isEmpty() || pagerItems.size() == 1) {
            pager.setPagingEnabled(false);
        } else {
            pager.setPagingEnabled(true);
        }
        pager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager(), pagerItems));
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
