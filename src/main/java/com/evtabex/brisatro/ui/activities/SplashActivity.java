/*
 * Shows the full-screen logo, then after 2.5 seconds opens HomeActivity as the root of a fresh
 * task and finishes itself. The delay is scheduled in onResume and cancelled in onPause, so
 * leaving the screen early stops the switch and coming back restarts the full wait. Each resume
 * also resets the "verified" preference to false.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.preferences.SharedPrefs;
import com.evtabex.brisatro.utils.EventLogger;
import com.evtabex.brisatro.utils.UiUtils;

public class SplashActivity extends AppCompatActivity {

    private ImageView splashImage;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        splashImage = (ImageView) findViewById(R.id.splash_image);
        // Decodes the logo through UiUtils.decodeSampledBitmap, using the screen's width and
        // height as the requested size.
        splashImage.setImageBitmap(
                UiUtils.decodeSampledBitmap(getResources(), R.drawable.ic_main_screen_logo,
                        UiUtils.getScreenWidth(this), UiUtils.getScreenHeight(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPrefs.putBoolean("verified", false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventLogger.log("starting","home from splash");
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the splash and anything beneath it, so
                // pressing back from home does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                // Free the large splash bitmap before leaving
                try {
                    Drawable mainImage = splashImage.getDrawable();
                    // The drawable is detached before its bitmap is recycled so the view never
                    // draws a recycled bitmap. Any failure is only printed, and the switch to home
                    // still completes.
                    splashImage.setImageDrawable(null);
                    if (mainImage instanceof BitmapDrawable){
                        ((BitmapDrawable)mainImage).getBitmap().recycle();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                splashImage = null;
                finish();
            }
        }, 2500L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }
}
