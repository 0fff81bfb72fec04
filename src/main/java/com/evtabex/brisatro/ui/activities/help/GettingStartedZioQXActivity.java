/*
 * Shows a Getting Started walkthrough as pager pages above a clickable video thumbnail. onCreate
 * sets the intro thumbnail and video path, then setupPager builds the pages. When the user changes
 * page, pageChangeListener swaps the thumbnail and stores that page's video in videoPath. Tapping
 * the thumbnail opens VideoPlayerActivity with whatever videoPath holds at that moment, or shows a
 * no-network message. Pages and the title are added only when the "TRANSMISSION" preference is
 * true; otherwise the pager gets no pages.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.components.adapters.HelpPagerAdapter;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.ui.activities.VideoPlayerActivity;
import com.evtabex.brisatro.views.BrisaTroTextView;
import com.evtabex.brisatro.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public final class GettingStartedZioQXActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by onCreate, the page listener and onClick; it must be assigned before setupPager
     * attaches the listener that writes to it.
     */
    private ImageView thumbnailImage;
    /**
     * Video for the page currently shown; starts as the intro video and is overwritten on each
     * page selection.
     */
    private String videoPath;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Shows the thumbnail and video of the selected page.
        @Override
        public void onPageSelected(int position) {
            // Cases 0 to 5 follow the order of the six pages added in setupPager, so adding or
            // reordering pages must be mirrored here; any other position leaves the previous
            // thumbnail and video in place.
            switch (position) {
                case 0:
                    thumbnailImage.setImageResource(R.drawable.bg_intro_thumbnail);
                    videoPath = getString(R.string.getting_started_intro_video);
                    break;
                case 1:
                    thumbnailImage.setImageResource(R.drawable.bg_step1_thumbnail);
                    videoPath = getString(R.string.getting_started_step_1_video);
                    break;
                case 2:
                    thumbnailImage.setImageResource(R.drawable.bg_step2_thumbnail);
                    videoPath = getString(R.string.getting_started_step_2_video);
                    break;
                case 3:
                    thumbnailImage.setImageResource(R.drawable.bg_step3_thumbnail);
                    videoPath = getString(R.string.getting_started_step_3_video);
                    break;
                case 4:
                    thumbnailImage.setImageResource(R.drawable.bg_step4_thumbnail);
                    videoPath = getString(R.string.getting_started_step_4_video);
                    break;
                case 5:
                    thumbnailImage.setImageResource(R.drawable.bg_step5_thumbnail);
                    videoPath = getString(R.string.getting_started_step_5_video);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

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
        pager.addOnPageChangeListener(pageChangeListener);
        // Children may draw into the pager's padding instead of being clipped at its edge.
        pager.setClipToPadding(false);
        // 10 dp converted to pixels for the gap between pages; the int cast drops any fractional
        // pixel.
        int pageMargin = (int) AppUtils.dpToPx(10.0f, this);
        pager.setPageMargin(pageMargin);
        final List<Fragment> pagerItems = new ArrayList<Fragment>();
        // Only the true case adds pages; when false the list stays empty and the title view keeps
        // its layout text.
        final boolean isGateway = PreferenceStore.getBoolean("TRANSMISSION");
        final BrisaTroTextView title = findViewById(butterknife.R.id.title);
        if (isGateway) {
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.getting_started_intro_title),
                    getString(R.string.getting_started_intro_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.getting_started_step_1_title),
                    getString(R.string.getting_started_step_1_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.getting_started_step_2_title),
                    getString(R.string.getting_started_step_2_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.getting_started_step_3_title),
                    getString(R.string.getting_started_step_3_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.getting_started_step_4_title),
                    getString(R.string.getting_started_step_4_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.getting_started_step_5_title),
                    getString(R.string.getting_started_step_5_html)));

            title.setText(R.string.getting_started);
        }

        // The limit equals the page count, so with six pages every page fragment stays loaded;
        // with no pages the limit is 0, which ViewPager raises to its default of 1.
        pager.setOffscreenPageLimit(pagerItems.size());
        // Paging is turned off when there is nothing to move to, that is zero or one page.
        if (pagerItems.isEmpty() || pagerItems.size() == 1) {
            pager.setPagingEnabled(false);
        } else {
            pager.setPagingEnabled(true);
        }
        pager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager(), pagerItems));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only clicks on the thumbnail view act; any other view is ignored.
        if (id == R.id.current_image) {
            // Playback starts only with a network connection; otherwise a message is shown and
            // nothing is launched.
            if (AppUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("VIDEO_PATH", videoPath);
                startActivity(intent);
            } else {
                AppUtils.showNoNetworkMessage(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_web_view_image_layout);
        // Set before the pager exists so a tap on the first page plays the intro video even before
        // any page change has been reported.
        videoPath = getString(R.string.getting_started_intro_video);
        thumbnailImage = findViewById(R.id.current_image);
        thumbnailImage.setImageResource(R.drawable.bg_intro_thumbnail);
        thumbnailImage.setOnClickListener(this);
        setupToolbar();
        // Runs after thumbnailImage is assigned, since the listener it attaches writes to that
        // view.
        setupPager();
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
