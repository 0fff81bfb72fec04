/*
 * Shows help pages about using the patch, with a log-symptom button and a remove-patch button
 * below the pager. onCreate records "verified", sets the header image, routes all three clickable
 * views to this activity's onClick, then builds the toolbar and the pager. The "TRANSMISSION" flag
 * chooses the content: either two pages with no video, or one page whose header image starts the
 * video player. A symptom log is opened for a result, and a result code of 509 sets
 * "log_added_faq".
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
import com.evtabex.brisatro.adapters.pager.HelpPagerAdapter;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.ui.activities.LogAddEditActivity;
import com.evtabex.brisatro.ui.activities.VideoPlayerActivity;
import com.evtabex.brisatro.ui.fragments.help.HelpPageFragment;
import com.evtabex.brisatro.util.AppUtils;
import com.evtabex.brisatro.views.BrisaTroTextView;
import com.evtabex.brisatro.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public final class UsingZIOPatchActivity extends BaseActivity implements View.OnClickListener {
  /**
   * currentImage only acts as a video button in the non-transmission branch of setupPager.
   */
  private ImageView currentImage, playVideoImage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PreferenceStore.putBoolean("verified", true);
    setContentView(R.layout.help_web_view_image_layout);
    currentImage = (ImageView) findViewById(R.id.current_image);
    currentImage.setImageResource(R.drawable.ic_troubleshoot_gateway);
    playVideoImage = (ImageView) findViewById(R.id.play_video);
    LinearLayout logPatchLayout = (LinearLayout) findViewById(R.id.log_and_remove_patch_ll);
    logPatchLayout.setVisibility(View.VISIBLE);
    BrisaTroTextView logSymptom = (BrisaTroTextView) findViewById(R.id.log_symptom_help);
    // The listener is attached in every case. In read-only journal mode the button is disabled, so
    // clicks are not delivered, and dimmed to half opacity.
    logSymptom.setOnClickListener(this);
    if (PreferenceStore.getBoolean("JOURNAL_READ_ONLY")) {
      logSymptom.setEnabled(false);
      logSymptom.setAlpha(0.5f);
    }
    BrisaTroTextView removePatch = (BrisaTroTextView) findViewById(R.id.text_remove_patch);
    removePatch.setOnClickListener(this);
    setupToolbar();
    setupPager();
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar_patch);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (null != actionBar) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(AppUtils.getNavigationIcon(this));
    }
  }

  private void setupPager() {
    NonSwipeableViewPager pager = findViewById(R.id.remove_patch_vp);
    pager.setClipToPadding(false);
    pager.setPageMargin((int) AppUtils.dpToPx(10.f, this));

    List<Fragment> fragmentList = new ArrayList<>();
    boolean isTransmission = PreferenceStore.getBoolean("TRANSMISSION");
    BrisaTroTextView title = findViewById(butterknife.R.id.title);
    // The transmission branch gives 2 pages with the video icon hidden. The other branch gives 1
    // page with the video icon shown.
    if (isTransmission) {
      fragmentList.add(HelpPageFragment.newInstance(getString(R.string.transmission_on_zio_title),
          getString(R.string.transmission_on_zio_html)));
      fragmentList.add(HelpPageFragment.newInstance(getString(R.string.best_practices_zio_title),
          getString(R.string.best_practices_zio_html)));
      title.setText(R.string.using_zio_sr_patch);
      playVideoImage.setVisibility(View.GONE);
      // Clearing the image's listener means the current_image branch of onClick cannot be reached
      // in transmission mode.
      currentImage.setOnClickListener(null);
    } else {
      fragmentList.add(HelpPageFragment.newInstance(getString(R.string.during_recording),
          getString(R.string.during_recording_html)));
      title.setText(R.string.using_zio_xt_patch);
      playVideoImage.setVisibility(View.VISIBLE);
      currentImage.setOnClickListener(this);
    }
    // For example, 2 pages give a limit of 2 with paging on, while 1 page gives a limit of 1 with
    // paging off.
    pager.setOffscreenPageLimit(fragmentList.size());
    if (fragmentList.isEmpty() || fragmentList.size() == 1) {
      pager.setPagingEnabled(false);
    } else {
      pager.setPagingEnabled(true);
    }
    pager.setAdapter(new HelpPagerAdapter(getSupportFragmentManager(), fragmentList));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is compared with 509, not the request code. Any child activity that
    // returns 509 sets the flag.
    if (resultCode == 509) {
      PreferenceStore.putBoolean("log_added_faq", true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.log_symptom_help) {
      Intent addEditLog = new Intent(UsingZIOPatchActivity.this, LogAddEditActivity.class);
      // A boolean false is sent under the standard EXTRA_TEXT key for LogAddEditActivity to read.
      addEditLog.putExtra(Intent.EXTRA_TEXT, false);
      // Request code 509, the same number that onActivityResult tests as a result code.
      startActivityForResult(addEditLog, 509);
    } else if (id == R.id.current_image) {
      // Plays the video only when AppUtils reports it available, passing the path from a string
      // resource as "VIDEO_PATH". Otherwise it shows the unavailable notice.
      if (AppUtils.isVideoAvailable(UsingZIOPatchActivity.this)) {
        String path = getString(R.string.using_zio_sr_patch_mp4);
        Intent videoIntent = new Intent(UsingZIOPatchActivity.this,
            VideoPlayerActivity.class);
        videoIntent.putExtra("VIDEO_PATH", path);
        startActivity(videoIntent);
      } else {
        AppUtils.showVideoUnavailable(UsingZIOPatchActivity.this);
      }
    } else if (id == R.id.text_remove_patch) {
      // Opens the removing-and-returning help screen as a normal start, with no result expected.
      Intent removePatch = new Intent(UsingZIOPatchActivity.this,
          RemovingAndReturningPatchActivity.class);
      startActivity(removePatch);
    }
  }
}
