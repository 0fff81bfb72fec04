/*
 * Shows step-by-step help on removing and returning a patch as pager pages, with a play icon that
 * opens a video. The "TRANSMISSION" preference picks the content: true gives four gateway pages
 * and hides the play icon, false gives three non-gateway pages and leaves the icon visible.
 * onCreate sets the "verified" preference and hides the log-and-remove section of the shared
 * layout. It must assign playVideoView before setupPager, since setupPager may hide that view. The
 * play icon starts VideoPlayerActivity with a fixed stream address when a network is available.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.components.adapters.HelpPagerAdapter;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.ui.activities.VideoPlayerActivity;
import com.evtabex.brisatro.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public final class RemovingAndReturningPatchActivity extends BaseActivity {

    /**
     * The same view that setupPlayButton looks up again by id; held here so setupPager can hide
     * it.
     */
    private ImageView playVideoView;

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

    private void setupPlayButton() {
        ImageView playIcon = findViewById(R.id.play_video);
        // In the gateway case the icon is GONE and takes no touches, so this listener only fires
        // for non-gateway users.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the video is not started and a message is shown instead.
                if (AppUtils.isNetworkAvailable(RemovingAndReturningPatchActivity.this)) {
                    Intent intent = new Intent(RemovingAndReturningPatchActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("VIDEO_PATH",
                            "https://videos.vendor.example/patch/returning_patch/returning_patch.m3u8");
                    startActivity(intent);
                } else {
                    AppUtils.showNoNetworkMessage(RemovingAndReturningPatchActivity.this);
                }
            }
        });
    }

    private void setupPager() {
        final NonSwipeableViewPager pager = findViewById(R.id.remove_patch_vp);
        pager.setClipToPadding(false);
        // 10 dp converted to pixels for the gap between pages; the int cast drops any fractional
        // part.
        int pageMargin = (int) AppUtils.dpToPx(10f, this);
        pager.setPageMargin(pageMargin);
        final List<Fragment> pagerItems = new ArrayList<Fragment>();
        // Chooses between the two page sets; both branches fill the list, so this pager always has
        // pages.
        final boolean isGatewayUser = PreferenceStore.getBoolean("TRANSMISSION");
        if (isGatewayUser) {
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_gateway_step_1),
                    getString(R.string.removing_and_returning_gateway_step_1_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_gateway_step_2),
                    getString(R.string.removing_and_returning_gateway_step_2_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_gateway_step_3),
                    getString(R.string.removing_and_returning_gateway_step_3_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_gateway_step_4),
                    getString(R.string.removing_and_returning_gateway_step_4_html)));
            // Gateway users get no play icon, so the video link cannot be reached from their page
            // set.
            playVideoView.setVisibility(View.GONE);
        } else {
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_non_gateway_step_1),
                    getString(R.string.removing_and_returning_non_gateway_step_1_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_non_gateway_step_2),
                    getString(R.string.removing_and_returning_non_gateway_step_2_html)));
            pagerItems.add(com.evtabex.brisatro.ui.fragments.help.HelpPageFragment.newInstance(getString(R.string.removing_and_returning_non_gateway_step_3),
                    getString(R.string.removing_and_returning_non_gateway_step_3_html)));
        }

        // The limit equals the page count, 4 for gateway and 3 otherwise, so all page fragments
        // stay loaded.
        pager.setOffscreenPageLimit(pagerItems.size());
        // With 3 or 4 pages the else branch runs and paging is on; the zero-or-one check only
        // matters if a branch ends up with fewer pages.
        if (pagerItems.isEmpty() || pagerItems.size() == 1) {
            pager.setPagingEnabled(false);
        } else {
            pager.setPagingEnabled(true);
        }
        pager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager(), pagerItems));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore.putBoolean("verified", true);
        setContentView(R.layout.help_web_view_image_layout);
        final LinearLayout logAndRemovePatch = findViewById(R.id.log_and_remove_patch_ll);
        // This screen hides the shared layout's log-and-remove section.
        logAndRemovePatch.setVisibility(View.GONE);
        playVideoView = findViewById(R.id.play_video);
        setupToolbar();
        setupPager();
        // Wired last; its listener reads no state set by the pager.
        setupPlayButton();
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
