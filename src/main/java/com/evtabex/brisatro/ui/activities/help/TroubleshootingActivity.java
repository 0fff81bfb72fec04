/*
 * Shows a paged troubleshooting help screen, with a header image above the pager that follows the
 * selected page. onCreate records the "verified" preference, inflates the layout, caches the image
 * views, then builds the toolbar and the pager. Help pages are added only when the stored
 * "TRANSMISSION" flag is true: five pages in that case, none otherwise. The page listener reads
 * the image fields, so they must be assigned before setupPager attaches it. With two image views,
 * only one is visible at a time.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.adapters.pager.HelpPagerAdapter;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.ui.fragments.help.HelpPageFragment;
import com.evtabex.brisatro.util.AppUtils;
import com.evtabex.brisatro.views.BrisaTroTextView;
import com.evtabex.brisatro.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public final class TroubleshootingActivity extends BaseActivity {
    /**
     * Assigned in onCreate before setupPager runs, because pageListener uses gatewayImage and
     * lastPageImage as soon as a page is selected.
     */
    private ImageView gatewayImage, lastPageImage, playVideoImage;

    // Swaps the header image to match the selected page; the last page shows the patch image.
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Pages 0 and 1 share the first gateway image. Positions above 4 match no case and
            // leave both images as they were.
            switch (position) {
                case 0:
                case 1:
                    showCurrentImage();
                    gatewayImage.setImageResource(R.drawable.bg_troubleshooting_gateway1);
                    break;
                case 2:
                    showCurrentImage();
                    gatewayImage.setImageResource(R.drawable.bg_troubleshooting_gateway2);
                    break;
                case 3:
                    showCurrentImage();
                    gatewayImage.setImageResource(R.drawable.bg_troubleshooting_gateway3);
                    break;
                // Position 4 is the fifth and last transmission page. Here the gateway view is
                // hidden and the separate last-page view is shown.
                case 4:
                    gatewayImage.setVisibility(View.GONE);
                    lastPageImage.setVisibility(View.VISIBLE);
                    lastPageImage.setImageResource(R.drawable.bg_patch);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    /**
     * Undoes the last-page layout when moving back, for example from page 4 to page 3, so the
     * gateway view is shown again.
     */
    private void showCurrentImage() {
        lastPageImage.setVisibility(View.GONE);
        gatewayImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore.putBoolean("verified", true);
        setContentView(R.layout.help_web_view_image_layout);
        gatewayImage = (ImageView) findViewById(R.id.current_image);
        lastPageImage = (ImageView) findViewById(R.id.current_image_last_page);
        // ViewPager calls onPageSelected only when the page changes, not for the first page, so
        // page 0's image is set here.
        gatewayImage.setImageResource(R.drawable.bg_troubleshooting_gateway1);
        playVideoImage = (ImageView) findViewById(R.id.play_video);
        setupToolbar();
        setupPager();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_patch);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up-arrow settings are guarded.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(AppUtils.getNavigationIcon(this));
        }
    }

    private void setupPager() {
        NonSwipeableViewPager pager = (NonSwipeableViewPager) findViewById(R.id.remove_patch_vp);
        // Turning off padding clipping lets neighbouring pages draw into the padding. The page gap
        // is 10dp converted to pixels for this screen's density.
        pager.setClipToPadding(false);
        pager.addOnPageChangeListener(pageListener);
        pager.setPageMargin((int) AppUtils.dpToPx(10.f, this));
        List<Fragment> fragmentList = new ArrayList<>();
        // Only a true flag adds pages, and it also sets the title and hides the video icon.
        // Otherwise the adapter gets an empty list.
        boolean isTransmission = PreferenceStore.getBoolean("TRANSMISSION");
        BrisaTroTextView title = (BrisaTroTextView) findViewById(butterknife.R.id.title);
        if (isTransmission) {
            fragmentList.add(HelpPageFragment.newInstance(getString(R.string.troubleshooting_title), getString(R.string.troubleshooting_html)));
            fragmentList.add(HelpPageFragment.newInstance(getString(R.string.flashing_slow_circle), getString(R.string.flashing_slow_circle_html)));
            fragmentList.add(HelpPageFragment.newInstance(getString(R.string.flashing_slow_triangle), getString(R.string.flashing_slow_triangle_html)));
            fragmentList.add(HelpPageFragment.newInstance(getString(R.string.flashing_quick), getString(R.string.flashing_quick_html)));
            fragmentList.add(HelpPageFragment.newInstance(getString(R.string.troubleshooting_zio_qx_title), getString(R.string.troubleshooting_zio_qx_html)));
            title.setText(R.string.trouble_shooting);
            playVideoImage.setVisibility(View.GONE);
        }

        // Setting the offscreen limit to the page count keeps every page fragment alive; with 5
        // pages the limit is 5.
        pager.setOffscreenPageLimit(fragmentList.size());
        // Paging is enabled only for two or more pages, so an empty or one-page list cannot be
        // swiped.
        if (fragmentList.isEmpty() || fragmentList.size() == 1) {
            pager.setPagingEnabled(false);
        } else {
            pager.setPagingEnabled(true);
        }
        // The adapter is attached last, after the listener, margin and offscreen limit are already
        // in place.
        pager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
