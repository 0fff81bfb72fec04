/*
 * Welcome screen with sign-in and register entry points. onCreate binds the views with ButterKnife
 * and asks Firebase for a push token, which is stored when it arrives. onStart routes a user who
 * already has a stored "token" straight on: to MainActivity when "passcode_verified" is set, to
 * PasscodeActivity otherwise, finishing this activity either way. Without a token the welcome
 * screen stays.
 */
package com.evtabex.brisatro.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.utils.AppUtils
import com.evtabex.brisatro.utils.EnvironmentUtils
import com.evtabex.brisatro.utils.Logger
import com.evtabex.brisatro.views.BrisaTroButton
import com.evtabex.brisatro.views.BrisaTroTextView

class HomeActivity : AppCompatActivity() {

    /**
     * Filled by ButterKnife.bind in onCreate; reading these before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.button_signin)
    lateinit var signInButton: BrisaTroButton

    @BindView(R.id.button_register)
    lateinit var registerButton: BrisaTroButton

    @BindView(R.id.brisatro_customer_care)
    lateinit var contactTextView: BrisaTroTextView

    // Push notification

    private fun requestFcmToken() {
        // Where no Firebase app is configured (no google-services values, as under Robolectric)
        // there is no token to ask for.
        if (com.google.firebase.FirebaseApp.getApps(this).isEmpty()) return
        // The request completes asynchronously; the listener stores a non-null token under
        // "fcm_notification_token" and only logs a failure.
        FirebaseInstanceId.getInstance()
            .instanceId
            .addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
                if (task.isSuccessful) {
                    val token = task.result?.token
                    if (token != null) {
                        PreferenceStore.putString("fcm_notification_token", token)
                    }
                } else {
                    Logger.d("HomeActivity", "getInstanceId failed")
                }
            })
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)
        ButterKnife.bind(this)

        // Push notification
        requestFcmToken()
    }

    override fun onPause() {
        super.onPause()
        // Only tablets skip the transition animation when leaving.
        if (EnvironmentUtils.isTablet()) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        // Also runs when onStart finishes this activity after redirecting a logged-in user.
        PreferenceStore.putBoolean("splash_screen_required", true)

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        if (intent != null && intent.getBooleanExtra("isAutoLoggedOut", false)) {
            // Cleared in the activity's own intent so a later onStart, for instance after
            // returning from SignInActivity, does not show the auto-logout message again.
            intent.putExtra("isAutoLoggedOut", false)
            AppUtils.showMessage(this, getString(R.string.auto_logout))
        }


        val token = PreferenceStore.getString("token")
        // A null or empty token leaves the user here.
        if (TextUtils.isEmpty(token)) {
            // Show welcome screen
            return
        }

        if (PreferenceStore.getBoolean("passcode_verified")) {
            // navigate home screen
            Logger.d("HomeActivity", "calling main activity")
            // Finishing removes the welcome screen, so back from the next screen does not return
            // here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // navigate passcode screen
            startActivity(Intent(this, PasscodeActivity::class.java))
            finish()
        }

    }

    override fun onResume() {
        super.onResume()

        window.apply {
            // Fullscreen is reapplied on every resume.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        actionBar?.hide()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // Contact link click

    fun onContactLinkClick() {
        AppUtils.openContact(this, getString(R.string.brisatro_customer_care))
    }


    //region Action listener for home screen buttons
    fun onSignInClick() {
        // This activity stays underneath, so when the user comes back onStart runs again and may
        // redirect.
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
    }

    fun onRegisterClick() {
        val intent = Intent(this, SignUpActivity::class.java)
        startActivity(intent)
    }
}
