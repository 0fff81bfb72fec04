/*
 * Decides at startup whether the installed app must or may be updated, and reports the outcome
 * through the activity result. onCreate asks VersionPresenter for version data only when
 * connected, and the presenter answers through the VersionView callbacks. A success response goes
 * to checkVersion, which compares the installed versionName first with the required minimum,
 * giving a forced update, and then with the notified minimum. Only when an update screen is due
 * does showUpdateScreen add AppUpdateFragment; every other path finishes at once with
 * RESULT_CANCELED.
 */
package com.evtabex.brisatro.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.presenters.VersionPresenter
import com.evtabex.brisatro.interfaces.views.VersionView
import com.evtabex.brisatro.utils.AppUtils
import com.evtabex.brisatro.utils.Logger
import com.evtabex.brisatro.models.LoginResponse
import com.evtabex.brisatro.models.Version
import com.evtabex.brisatro.models.VersionResponse
import com.evtabex.brisatro.ui.fragments.AppUpdateFragment

class AppUpdateActivity : AppCompatActivity(), VersionView {

    /**
     * Looked up on every access, so after showUpdateScreen re-inflates the layout these return the
     * new views; the !! throws if the current layout lacks the id.
     */
    private val app_update_content: View get() = findViewById<View>(R.id.app_update_content)!!
    private val progress_bar: View get() = findViewById<View>(R.id.progress_bar)!!

    private lateinit var versionPresenter: VersionPresenter
    private var forceUpdate = false

    companion object {
        private val TAG = AppUpdateActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)

        versionPresenter = VersionPresenter(this)

        if (AppUtils.isConnected(this)) {
            val versionRequest = Version()
            versionPresenter.checkVersion(versionRequest)
        } else {
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }

    override fun onPause() {
        super.onPause()

        // Zero animation ids suppress the transition when this screen is paused or left.
        overridePendingTransition(0, 0)
    }

    // -- VersionView
    override fun onRequestSubmit() = Unit
    override fun onRequestComplete() = Unit
    override fun onRequestError(throwable: Throwable) = Unit

    override fun onLoginSuccess(loginResponse: LoginResponse) = Unit
    override fun onLoginFailure(loginResponse: LoginResponse) = Unit

    override fun onVersionReceived(response: VersionResponse?) {
        // A null response or any status other than "success" ends with RESULT_CANCELED; past this
        // check response is known to be non-null.
        if (response?.status == "success") {
            val version = response.data
            checkVersion(version.version)
        } else {
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }

    override fun onVersionFailed(response: VersionResponse?) {
        finishWithResult(Activity.RESULT_CANCELED)
    }
    // -- VersionView

    override fun onBackPressed() {
        // During a forced update a back press reports RESULT_OK, the same result as acceptUpdate;
        // otherwise it counts as a skip.
        finishWithResult(if (forceUpdate) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun getAppVersionName(): String {
        return AppUtils.getPackageInfo(this)?.versionName ?: ""
    }

    private fun checkVersion(versionResponse: Version?) {
        val appVersion = getAppVersionName()
        if (isOlderThan(appVersion, versionResponse?.minimumRequiredVersion)) {
            showUpdateScreen(true, versionResponse?.minimumRequiredVersion)
        } else if (isOlderThan(appVersion, versionResponse?.minimumNotifiedVersion)) {
            // Check if update request has been notified
            val shouldShowNotify = shouldNotifyUpdate(versionResponse?.minimumNotifiedVersion)
            if (shouldShowNotify) {
                showUpdateScreen(false, versionResponse?.minimumNotifiedVersion)
            } else {
                finishWithResult(Activity.RESULT_CANCELED)
            }
        } else {
            finishWithResult(Activity.RESULT_CANCELED)
        }
    }

    private fun shouldNotifyUpdate(version: String?) : Boolean {
        // A stored value means the user was notified before, so the screen shows again only for a
        // newer notified version, e.g. stored "2.0" against "2.1".
        val notifiedVersion = PreferenceStore.getString("new_app_version")
        return if (notifiedVersion != null) {
            // Show update if newer version is released
            return isOlderThan(notifiedVersion, version)
        } else {
            // Show update for first time
            true
        }
    }

    private fun showUpdateScreen(isForced: Boolean, version: String?) {
        forceUpdate = isForced
        // The theme is set before setContentView so the re-inflated views pick up AppTheme.
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_app_update)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@AppUpdateActivity, R.color.gray200)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        app_update_content.setBackgroundColor(ContextCompat.getColor(this, R.color.default_background))
        progress_bar.visibility = View.GONE

        // Adding a fragment after state is saved would throw, so here only a log line is written
        // and the content area stays empty; commitNow adds the fragment synchronously.
        if (!supportFragmentManager.isStateSaved) {
            val fragment = supportFragmentManager.beginTransaction()
            fragment.add(R.id.app_update_content, AppUpdateFragment.newInstance(isForced, version.orEmpty()))
            fragment.commitNow()
        } else {
            Logger.d(TAG, "unable to add AppUpdateFragment")
        }
    }

    fun acceptUpdate() {
        finishWithResult(Activity.RESULT_OK)
    }

    fun skipUpdate() {
        finishWithResult(Activity.RESULT_CANCELED)

    }

    /**
     * Walks the dot-separated parts of minVersion in order, comparing each numerically; an
     * installed version with fewer parts counts as older. E.g. "1.2" against "1.2.1" returns true
     * at part 2, "1.10" against "1.9" returns false since 10 > 9, and "1.2.0" against "1.2"
     * returns false when the loop ends. An empty or null side returns false, and a non-numeric
     * part makes toInt throw NumberFormatException.
     */
    private fun isOlderThan(version: String, minVersion: String?): Boolean {
        if (version.isEmpty() || minVersion.isNullOrEmpty()) {
            return false
        }

        val newVersion = minVersion.split(".")
        val oldVersion = version.split(".")
        newVersion.indices.forEach { position ->
            if (position > oldVersion.lastIndex) {
                return true
            } else {
                when {
                    oldVersion[position].toInt() < newVersion[position].toInt() -> return true
                    oldVersion[position].toInt() > newVersion[position].toInt() -> return false
                }
            }
        }
        return false
    }

}
