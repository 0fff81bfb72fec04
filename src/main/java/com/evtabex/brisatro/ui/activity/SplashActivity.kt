/*
 * Shows a splash screen that, on every resume, clears the stored verified flag and checks the
 * device for root indications. A rooted device gets a non-cancellable dialog whose OK button
 * finishes the activity; otherwise HomeActivity starts after a short delay.
 */
package com.evtabex.brisatro.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brisatro.myzio.android.R
import com.scottyab.rootbeer.RootBeer
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.util.Logger
import com.evtabex.brisatro.ui.activities.HomeActivity

class SplashActivity : AppCompatActivity() {
    override fun onResume() {
        super.onResume()

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()

        PreferenceStore.putBoolean("verified", false)

        val rootBeer = RootBeer(this)

        if (rootBeer.isRooted) {
            // we found indication of root
            val builder : AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            builder.setCancelable(false)
            builder.setMessage(R.string.root_detection)
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                finish()
            }
            builder.show()
        }
        else {
            // After 100 ms HomeActivity starts in a fresh task; NEW_TASK with CLEAR_TASK removes
            // the splash and any other activity from the task, so Back cannot return here.
            val handler = Handler()
            handler.postDelayed({
                Logger.log("starting", "home from splash")
                // Start new Activity
                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }, 100)
        }
    }
}
