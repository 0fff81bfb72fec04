/*
 * Handles a password reset link opened as a VIEW intent: the link is validated and parsed, its
 * expiry compared with the current time, and the update form or an expired-link message is shown,
 * while anything else goes to HomeActivity. Screens are fragments swapped into window_content, and
 * currentScreen records the one in front for back and start handling. Back on any screen signs out
 * and finishes, and a RESET flag found set on start replaces the expired-link screen with sign-in.
 */
package com.evtabex.brisatro.ui.activity.password.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import butterknife.ButterKnife
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.navigation.FragmentNavigator
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.util.Logger
import com.evtabex.brisatro.ui.activities.HomeActivity
import com.evtabex.brisatro.ui.activities.SignInActivity
import com.evtabex.brisatro.ui.activity.BaseAppCompatActivity
import com.evtabex.brisatro.ui.activity.password.reset.ResetPasswordActivity
import com.evtabex.brisatro.ui.fragment.password.update.UpdatePasswordFormFragment
import com.evtabex.brisatro.ui.fragment.password.update.UpdatePasswordLinkExpiredMessageFragment
import com.evtabex.brisatro.ui.fragment.password.update.UpdatePasswordSuccessMessageFragment

class UpdatePasswordActivity : BaseAppCompatActivity() {

    private var currentScreen = UpdatePasswordScreen.FORM

    /**
     * Set only when a valid, unexpired link arrives, and read by showPasswordForm; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    private fun showPasswordForm() {
        setupToolbar(false)

        // The token reaches the form fragment as its "token" argument.
        val fragmentBundle = Bundle()
        fragmentBundle.putString("token", token)

        val fragment = supportFragmentManager.findFragmentByTag("UpdatePasswordFormFragment") as UpdatePasswordFormFragment?
                ?: UpdatePasswordFormFragment()
        fragment.arguments = fragmentBundle

        currentScreen = UpdatePasswordScreen.FORM
        FragmentNavigator.replace(this, fragment, R.id.window_content, true)
    }

    private fun navigateHome() {
        // Posting, even with zero delay, runs the launch after the current callback such as
        // onCreate has returned.
        val handler = Handler()
        handler.postDelayed({
            Logger.log("starting", "home from update password")
            val intent = Intent(this@UpdatePasswordActivity, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the task, so this activity cannot be returned to.
            val flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.flags = flags
            startActivity(intent)
            finish()
        }, 0)
    }

    private fun checkResetLink(uri: Uri?): Triple<Boolean, String, Long> {
        val invalidLink = Triple(false, "", -1L)
        // Only a URI whose last path segment is exactly reset_password goes on to parsing; a null
        // URI or segment yields the invalid triple, and handleIntent checks only its first value,
        // false, before using the rest.
        return if (uri == null || uri.lastPathSegment == null || uri.lastPathSegment != "reset_password") {
            invalidLink
        } else {
            parseResetLink(uri)
        }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val resetLink = checkResetLink(intent.data)
        // A valid link in a non-VIEW intent is also sent home.
        when (Intent.ACTION_VIEW == action && resetLink.first == true) {
            true -> {
                // the link's expiry time is given in seconds
                val currentTimeSeconds = System.currentTimeMillis() / 1000
                // The comparison is strict: with t = 1000, a current time of 999 seconds shows the
                // form, while 1000 or later shows the expired message.
                if (currentTimeSeconds < resetLink.third) {
                    token = resetLink.second
                    showPasswordForm()
                } else {
                    showLinkExpiredMessage()
                }
            }
            else -> navigateHome()
        }
    }

    private fun showLinkExpiredMessage() {
        val fragment = supportFragmentManager.findFragmentByTag("UpdatePasswordLinkExpiredMessageFragment") as UpdatePasswordLinkExpiredMessageFragment?
                ?: UpdatePasswordLinkExpiredMessageFragment()
        currentScreen = UpdatePasswordScreen.EXPIRED_LINK_MESSAGE
        FragmentNavigator.replace(this, fragment, R.id.window_content, true)
    }

    override fun onBackPressed() {
        // Every screen ends the same way, through BaseAppCompatActivity.signOut, without the
        // default back handling.
        when (currentScreen) {
            UpdatePasswordScreen.SUCCESS_MESSAGE -> signOut()
            UpdatePasswordScreen.FORM -> signOut()
            UpdatePasswordScreen.EXPIRED_LINK_MESSAGE -> signOut()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        ButterKnife.bind(this)
        setupToolbar(false)
        hideProgressBar()
        mToolbarTitle.text = getString(R.string.update_password_reset)
        handleIntent(intent)
    }

    /**
     * A link delivered to an already running instance is handled again and replaces the current
     * screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun onScreenTapped(view: View) {
        runOnUiThread {
            if (currentScreen == UpdatePasswordScreen.FORM) {
                (supportFragmentManager.findFragmentByTag("ResetPasswordForm") as UpdatePasswordFormFragment?)?.clearInputFocus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared whenever it is found set, but sign-in opens only if the expired-link
        // message is the current screen.
        if (PreferenceStore.getBoolean("RESET")) {
            PreferenceStore.putBoolean("RESET", false)
            if (currentScreen == UpdatePasswordScreen.EXPIRED_LINK_MESSAGE) {
                openSignIn()
                finish()
            }
        }
    }

    fun openForgotPassword() {
        Logger.log("starting", "forgot password from update password")
        val intent = Intent(this, ResetPasswordActivity::class.java)
        val flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.flags = flags
        startActivity(intent)
    }

    fun openSignIn() {
        Logger.log("starting", "sign-in from update password")
        val intent = Intent(this, SignInActivity::class.java)
        val flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.flags = flags
        startActivity(intent)
    }

    fun showSuccessMessage() {
        setupToolbar(false)
        val fragment = supportFragmentManager.findFragmentByTag("UpdatePasswordSuccessMessageFragment") as UpdatePasswordSuccessMessageFragment?
                ?: UpdatePasswordSuccessMessageFragment()
        currentScreen = UpdatePasswordScreen.SUCCESS_MESSAGE
        FragmentNavigator.replace(this, fragment, R.id.window_content, true)
    }

    /**
     * Expects the last path segment reset_password with query parameters c (token) and t (expiry
     * in seconds). If either is missing, or t is not a number, the result is invalid.
     */
    private fun parseResetLink(uri: Uri): Triple<Boolean, String, Long> {
        val s = uri.lastPathSegment
        if (s == null || s != "reset_password") {
            return Triple(false, "", -1L)
        }

        // With c=abc&t=1000 the result is (true, "abc", 1000); t=soon makes toLongOrNull return
        // null and the link invalid.
        val token = uri.getQueryParameter("c")
        val time = uri.getQueryParameter("t")?.toLongOrNull()
        return if (token != null && time != null) {
            Triple(true, token, time)
        } else {
            Triple(false, "", -1L)
        }
    }
}
