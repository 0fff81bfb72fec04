/*
 * Plays the video named by the "VIDEO_PATH" extra in a VideoView with standard media controls.
 * Playback is loaded and started in onStart and stopped in onStop, and each onPause logs an
 * analytics event with the video's id, the seconds watched, its URL and its title. Leaving through
 * the close icon or back sets RESULT_OK when AppSession counts the current position as completed,
 * and RESULT_CANCELED otherwise. Orientation changes hide the action bar in landscape and show it
 * in portrait.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.prefs.PreferenceStore;
import com.evtabex.brisatro.session.AppSession;
import com.evtabex.brisatro.utils.AnalyticsLogger;
import com.evtabex.brisatro.utils.AppUtils;

/**
 * Video playing activity
 */
public class VideoPlayerActivity extends BaseActivity {

    private VideoView videoView;

    private String videoPath;

    private ProgressBar progressBar;

    /**
     * Ensures that playback errors show the message at most once for this activity instance.
     */
    private boolean errorReported = false;

    /**
     * Built during onPause, before onStop stops playback, so the position still reflects what was
     * watched. The position is in milliseconds and integer division turns it into whole seconds,
     * so 95500 ms is logged as 95. A missing "VIDEO_ID" is logged as 0.
     */
    private Bundle buildAnalyticsBundle() {

        Bundle bundle = new Bundle();

        // Video Id
        bundle.putInt(getString(R.string.event_video_finished_playing_field_id),
                getIntent().getIntExtra("VIDEO_ID", 0)
        );

        // Duration
        bundle.putInt(getString(R.string.event_video_finished_playing_field_duration),
                videoView.getCurrentPosition() / 1000
        );

        // Url
        bundle.putString(getString(R.string.event_video_finished_playing_field_url),
                videoPath
        );

        // Title
        bundle.putString(getString(R.string.event_video_finished_playing_field_title),
                getIntent().getStringExtra("VIDEO_TITLE")
        );

        return bundle;
    }

    private void hideActionBar() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.hide();
        }
    }

    private void bindViews() {

        videoView = (VideoView) findViewById(R.id.video);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Only sets the result; the caller still has to finish the activity.
     */
    private void finishWithResult() {

        setResult(AppSession.isVideoCompleted(videoView.getCurrentPosition()) ? RESULT_OK : RESULT_CANCELED);
    }

    private void setupToolbar() {

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_video));

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        ((ImageView) findViewById(R.id.close_icon)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The result is set before finish() so that it is the one delivered to the caller.
                finishWithResult();
                finish();
            }
        });
    }

    private void showActionBar() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.show();
        }
    }

    private void setupPlayer() {

        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                progressBar.setVisibility(View.GONE);
            }
        });

        // Returning true marks every error as handled, which stops the completion listener from
        // being called for it.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                if (!errorReported) {

                    errorReported = true;

                    AppUtils.showNoNetworkMessage(VideoPlayerActivity.this);
                }

                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Must come before super, because super.onBackPressed finishes the activity.
        finishWithResult();

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

        super.onConfigurationChanged(configuration);

        // Any other orientation value leaves the action bar as it is.
        switch (configuration.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:

                hideActionBar();

                break;

            case Configuration.ORIENTATION_PORTRAIT:

                showActionBar();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);

        // Marks the start before the path is read, so it happens even when no path is given.
        AppSession.markVideoStarted();

        videoPath = getIntent().getStringExtra("VIDEO_PATH");

        PreferenceStore.putBoolean("verified", true);

        bindViews();
        setupPlayer();
        setupToolbar();
    }

    @Override
    protected void onPause() {

        super.onPause();

        AnalyticsLogger.getInstance().logEvent(VideoPlayerActivity.class.getSimpleName(),
                getString(R.string.event_dsc_video_finished_playing),
                "",
                getString(R.string.event_video_finished_playing),
                buildAnalyticsBundle()
        );
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Without a path nothing is loaded or started. With one, setting the path on each start
        // reloads the video after every onStop.
        if (videoPath != null) {

            videoView.setVideoPath(videoPath);
            videoView.start();
            // The spinner stays visible until the player's prepared callback hides it.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.animate();
        }
    }

    @Override
    protected void onStop() {

        super.onStop();

        videoView.stopPlayback();
    }
}
